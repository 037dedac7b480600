/* Stand-in for the unimodules core interface (npm @unimodules/core, not served as a Java package); a plain stand-in. */
package org.unimodules.core.interfaces;

public interface Package {
}
