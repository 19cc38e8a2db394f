package com.sydatra.doctor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sydatra.doctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appPro";
  public static final int VERSION_CODE = 1001000;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean PROD = true;
  public static final int GitBuildCode = 1340;
  public static final String Git_HashCode = "22日14:09:11 0d82b85d ";
}
