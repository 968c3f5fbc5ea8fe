/*
 * Dialog click handler that records the user's refusal by calling AppSupport.setUserAgreed with
 * false for the stored context, whichever button was pressed.
 */
package app.http;

import android.content.Context;
import android.content.DialogInterface;

import app.hci.request.AppSupport;

public final class CancelClickListener implements DialogInterface.OnClickListener {

  public final Context context;

  public CancelClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    AppSupport.setUserAgreed(context, false);
  }

}
