/* Stand-in for Expo (expo-modules-core, served only as npm source that needs the Expo build); a plain stand-in. */
package expo.modules.filesystem;

import org.unimodules.core.interfaces.Package;

public class FileSystemPackage implements Package {
}
