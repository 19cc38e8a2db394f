package com.sydatra.f_mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sydatra.f_mine";
  public static final String BUILD_TYPE = "release";
  public static final int GitBuildCode = 1340;
  public static final String Git_HashCode = "22日14:09:12 0d82b85d ";
}
