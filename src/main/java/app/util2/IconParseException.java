/*
 * Wraps an IOException, keeping it as the cause.
 */
package app.util2;

import java.io.IOException;

public class IconParseException extends IOException {

  public IconParseException(IOException exception) {
    super(exception);
  }

}
