/*
 * Wraps an IOException, keeping it as the cause.
 */
package app.util2;

import java.io.IOException;

public class IconLoadException extends IOException {

  public IconLoadException(IOException exception) {
    super(exception);
  }

}
