package de.talnolor.android;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "de.talnolor.android";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prontoProd";
  public static final String FLAVOR_customer = "pronto";
  public static final String FLAVOR_server = "prod";
  public static final String HCI_VERSION = "1.27";
  public static final int VERSION_CODE = 1002740;
  public static final String VERSION_NAME = "3.4.4 (274)";
  public static final String TALNOLOR_VERSION_NAME = "3.4.4 (274)";
  public static final String BUILD_VERSION_LABEL = "PRONTO";
  public static final String BUILD_VERSION_LABEL_FULL = BUILD_VERSION_LABEL + " " + FLAVOR_customer + "-" + FLAVOR_server;
  public static final boolean HAS_WEAR = false;
  public static final String BUILD_DEVELOP_INFO = "";
  public static final String BUILD_GIT_COMMIT = "74bfebad2f71fc97baa07e5ec1b895ae03a958f8";
  public static final String BUILD_YEAR = "2021";
  public static final int UI_TEST_ITERATIONS = 1;
  public static final String BUILD_FLAVOR_NAME = FLAVOR_customer + "-" + FLAVOR_server;
  public static final String BUILD_JOB_VARIANT = "";
}
