package co.tallato;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "org.example.transitapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "hacon";

  public static final int VERSION_CODE = 1113;

  public static final String VERSION_NAME = "4.55.4";

  public static final String ACCOUNTS_URL = "https://api.example/";

  public static final String CLIENT_ID = "YOUR_CLIENT_ID";

  public static final String DISPLAY_NAME = "Transit";

  public static final String OVERTURE_URL = "https://api.example/";
}
