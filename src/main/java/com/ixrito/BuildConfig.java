package com.ixrito;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.ixrito";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "pro";

  public static final int VERSION_CODE = 42;

  public static final String VERSION_NAME = "1.2.3.6";

  public static final String ALIYUN_PHONE_NUMBER_AUTH_SECRET = "YOUR_ALIYUN_PHONE_NUMBER_AUTH_SECRET";

  public static final String AlibabaApiKey = "YOUR_ALIBABA_API_KEY";

  public static final String AlibabaApiSecret = "YOUR_ALIBABA_API_SECRET";

  public static final String AlibabaApiStage = "PRO";

  public static final String AlibabaAppKey = "YOUR_ALIBABA_APP_KEY";

  public static final String AlibabaAppSecret = "YOUR_ALIBABA_APP_SECRET";

  public static final String QQAppId = "YOUR_QQ_APP_ID";

  public static final String QQ_MINI_APP_ID = "YOUR_QQ_MINI_APP_ID";
}
