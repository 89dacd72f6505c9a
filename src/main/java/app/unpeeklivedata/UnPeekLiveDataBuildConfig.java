/*
 * Build facts of the unpeeklivedata library: a release build with DEBUG false and no flavor, its
 * package name twice (the deprecated field holds the same value), and its version.
 */
package app.unpeeklivedata;

/**
 * All fields are compile-time constants, so callers get their values inlined and must be
 * recompiled after a change.
 */
public final class UnPeekLiveDataBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.kunminx.unpeeklivedata";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_OLD = "com.kunminx.unpeeklivedata";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4040101;
  public static final String VERSION_NAME = "4.4.1-beta1";
}
