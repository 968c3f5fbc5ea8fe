package co.tallato.base;

import android.content.Context;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import javax.inject.Inject;

/**
 * Base of the app's activities: holds the analytics adapter that the graph injects
 * (BaseActivity_MembersInjector) and that the screens report to. A screen whose layout does not
 * fit a large font scale asks, through shouldReduceFontSizeToDefaultIfLarge, to be shown at the
 * default scale.
 */
public abstract class BaseActivity extends AppCompatActivity {

  @Inject
  public AnalyticsPlatformAdapter analyticsPlatformAdapter;

  /**
   * True shows this screen at the default font scale when the user's scale is larger.
   */
  protected boolean shouldReduceFontSizeToDefaultIfLarge() {
    return false;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    if (shouldReduceFontSizeToDefaultIfLarge()) {
      Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
      if (configuration.fontScale > 1f) {
        configuration.fontScale = 1f;
        newBase = newBase.createConfigurationContext(configuration);
      }
    }
    super.attachBaseContext(newBase);
  }

  /**
   * Keeps NFC tags from opening other apps while this screen shows passes: the adapter is put in
   * reader mode, and the tags that it reads are dropped. Devices without NFC skip this.
   */
  protected void enableNFCReaderMode() {
    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
    if (nfcAdapter != null) {
      nfcAdapter.enableReaderMode(this, tag -> { },
          NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
    }
  }

  /**
   * Hides the soft keyboard of the view that has the focus, if any.
   */
  public void hideSoftKeyboard() {
    View focus = getCurrentFocus();
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (focus != null && inputMethodManager != null) {
      inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }
}
