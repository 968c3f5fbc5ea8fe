/*
 * Bridges the Android fingerprint API to this app. authenticate starts a scan on a
 * FingerprintManager, and the manager then reports results back to the overridden callbacks on
 * this same object. stopAuthentication cancels the scan through the shared CancellationSignal
 * field, so authenticate must have run first for there to be anything to cancel.
 */
package co.tallato.authentication.fingerprint;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import co.tallato.R;

public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
  private Context context;
  private CancellationSignal cancellationSignal;

  public FingerprintHandler(final Context context) {
    this.context = context;
  }

  public void authenticate(final FingerprintManager fingerprintManager,
      final FingerprintManager.CryptoObject cryptoObject) {
    // A new signal is made on every call, and the previous one is overwritten without being
    // cancelled. It is also created before the permission check, so even an early return leaves a
    // non-null signal for stopAuthentication to cancel.
    cancellationSignal = new CancellationSignal();

    // Without the USE_FINGERPRINT permission the method returns silently: no scan starts and no
    // callback fires.
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT)
        != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    // Flags 0 is the only value the API accepts. A null Handler makes the framework deliver
    // callbacks on the main looper.
    fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
  }

  /**
   * Nulling the signal after cancelling makes repeat calls, and calls made before authenticate,
   * into no-ops.
   */
  public void stopAuthentication() {
    if (cancellationSignal != null) {
      cancellationSignal.cancel();
      cancellationSignal = null;
    }
  }

  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {

  }

  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {

  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    // The context passed to the constructor is used for the Toast, so it must still be valid when
    // the callback arrives.
    Toast.makeText(context, R.string.voucher_code_success, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onAuthenticationFailed() {

  }
}
