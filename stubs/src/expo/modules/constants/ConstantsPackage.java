/* Stand-in for Expo (expo-modules-core, served only as npm source that needs the Expo build); a plain stand-in. */
package expo.modules.constants;

import org.unimodules.core.interfaces.Package;

public class ConstantsPackage implements Package {
}
