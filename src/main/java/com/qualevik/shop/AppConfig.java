/*
 * Holds fixed build settings as static constants: application id, build type, version code and
 * name, debug flag, API base URL and logging switch.
 */
package com.qualevik.shop;

public final class AppConfig {
  public static final String applicationId = "com.qualevik.shop";

  public static final String buildType = "release";

  public static final int versionCode = 12;

  public static final String versionName = "1.0.0";

  public static final boolean debug = false;

  public static final String baseUrl = "https://www.store.example/api/";

  public static final boolean loggingEnabled = Boolean.parseBoolean("true");
}
