package com.brasano.ewarranty;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brasano.ewarranty_prod";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "0.1.1";
  public static final String Cipher = "YOUR_CIPHER_KEY";
  public static final String BASE_URL = "https://api.example/service/api/";
  public static final String BASE_URL_WITHOUT_API = "https://api.example/service/";
}
