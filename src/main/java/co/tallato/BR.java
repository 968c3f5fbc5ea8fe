/*
 * Integer ids for data-binding variable names, numbered 0 to 16, with _all first and the rest in
 * ASCII order of name, so confHelper comes before config.
 */
package co.tallato;

public class BR {
  /**
   * Id 0 is reserved for _all, which data binding uses to mean that every property changed.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int alphaValue = 2;

  public static final int cloudPassAdapter = 3;

  public static final int confHelper = 4;

  public static final int config = 5;

  public static final int data = 6;

  public static final int devicePassAdapter = 7;

  public static final int emailError = 8;

  public static final int fareCapping = 9;

  public static final int handler = 10;

  public static final int model = 11;

  public static final int notification = 12;

  public static final int passwordError = 13;

  public static final int uiConfig = 14;

  public static final int valid = 15;

  public static final int viewModel = 16;
}
