package com.drareza.seller;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drareza.seller";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YingYongBao";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "1.2.0";
  // Field from build type: release
  public static final String ENVIRONMENT = "http://apiv2.backend.example";
}
