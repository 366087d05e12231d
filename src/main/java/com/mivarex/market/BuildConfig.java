package com.mivarex.market;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivarex.market";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 18910;
  public static final String VERSION_NAME = "3.0.10";
}
