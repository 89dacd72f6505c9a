/*
 * Fixed build constants for the loadsir library: package name, release build type with DEBUG off,
 * an empty flavor, and the version code and name.
 */
package app.core;

public final class LoadSirBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.kingja.loadsir";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_OLD = "com.kingja.loadsir";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2020030801;
  public static final String VERSION_NAME = "1.3.8";
}
