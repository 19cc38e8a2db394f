package com.sydatra.f_login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sydatra.f_login";
  public static final String BUILD_TYPE = "release";
  public static final String Git_HashCode = "22日14:09:11 0d82b85d ";
  public static final int GitBuildCode = 1340;
}
