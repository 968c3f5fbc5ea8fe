package co.tallato.sdk;

import android.content.DialogInterface;

/**
 * Dialog click listener keeping a presenter reference; clicks do nothing here.
 */
class V3PresenterImpl$1
  implements DialogInterface.OnClickListener
{
  V3PresenterImpl presenter;
  V3PresenterImpl$1(final V3PresenterImpl presenter)
  {
    this.presenter = presenter;
  }
  
  public void onClick(DialogInterface dialog, int n) {
  }
}
