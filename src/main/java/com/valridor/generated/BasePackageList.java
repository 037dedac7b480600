/*
 * Builds a fixed list of five module packages, creating fresh constants, file system, image
 * loader, permissions and screen capture package instances on every call.
 */
package com.valridor.generated;

import expo.modules.constants.ConstantsPackage;
import expo.modules.filesystem.FileSystemPackage;
import expo.modules.imageloader.ImageLoaderPackage;
import expo.modules.permissions.PermissionsPackage;
import expo.modules.screencapture.ScreenCapturePackage;

import org.unimodules.core.interfaces.Package;

import java.util.Arrays;
import java.util.List;

public class BasePackageList {
    public List<Package> getPackageList() {
      // Arrays.asList gives a fixed-size list, so callers can replace entries but cannot add or
      // remove any.
      return Arrays.<Package>asList(
        new ConstantsPackage(),
        new FileSystemPackage(),
        new ImageLoaderPackage(),
        new PermissionsPackage(),
        new ScreenCapturePackage()
      );
    }
  }
