/*
 * Dialog click handler that first stores the user's agreement with AppSupport.setUserAgreed(true)
 * and then runs the callback on the same thread, whichever button was pressed; the callback
 * therefore already sees the agreement set.
 */
package app.http;

import android.content.Context;
import android.content.DialogInterface;

import app.hci.request.AppSupport;

public final class RunnableClickListener implements DialogInterface.OnClickListener {

  public final Context context;
  public final Runnable callback;

  public RunnableClickListener(Context context, Runnable callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppSupport.setUserAgreed(context, true);
    callback.run();
  }

}
