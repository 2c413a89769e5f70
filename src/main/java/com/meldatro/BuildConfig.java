package com.meldatro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldatro.trade";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "2.4.1";
  public static final String API_BASE_URL = "https://api.broker.example";
  public static final String STATIC_BASE_URL = "https://static.broker.example";
  public static final String WEB_BASE_URL = "http://static.broker.example/trs/#";
  public static final boolean debugEnabled = true;
  public static final boolean mockEnabled = false;
  public static final boolean strictMode = true;
}
