/*
 * Base page that keeps at most one dialog in loadingDialog, either the loading layout or a plain
 * message, and also shows toasts. The public methods only post to a main-looper Handler. The
 * private helpers then run on the main thread and read or replace the field. Each new dialog
 * dismisses the one held before, and hideLoading also clears the field.
 */
package app.push.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.binding.LiveDataBinder;
import app.binding.PageFragment;
import app.config.MainScreenHost;
import de.talnolor.android.R;

public abstract class LoadingScreen extends LiveDataBinder {

	@Nullable
	public AlertDialog loadingDialog;
	/**
	 * Bound to the main looper, so posted Runnables run on the UI thread in the order they were
	 * posted.
	 */
	public Handler handler;
	public PageFragment parentScreen;

	public LoadingScreen(@NonNull MainScreenHost screenHost, @NonNull PageFragment parentScreen) {
		super(screenHost);
		this.parentScreen = parentScreen;
		handler = new Handler(Looper.getMainLooper());
		setMenuPending();
		parentPage = this.parentScreen;
	}

	private void showToast(CharSequence message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	private void dismissDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void hideLoading() {
		handler.post(this::dismissDialog);
	}

	public void showMessage(final CharSequence message) {
		handler.post(() -> showToast(message));
	}

	private void showMessageDialog(final Context context, String message,
		final DialogInterface.OnCancelListener cancelListener) {

		// Dismissed but not cleared, because the field is overwritten a few lines below.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message)
			.setCancelable(true)
			.setOnCancelListener(cancelListener);

		loadingDialog = builder.show();
	}

	private void showLoadingDialog(final DialogInterface.OnCancelListener cancelListener) {
		// Dismiss the previous dialog (in case one is showing)
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

		// Uses requireContext, so it throws if the page is detached by the time the post runs.
		// showMessageDialog instead uses the context passed in.
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setCancelable(true)
			.setOnCancelListener(cancelListener);

		loadingDialog = builder.show();
		// Set after show(), which replaces the dialog's default content with the loading layout.
		loadingDialog.setContentView(R.layout.haf_load_view);
	}

	public void showLoading(final DialogInterface.OnCancelListener cancelListener) {
		handler.post(() -> showLoadingDialog(cancelListener));
	}

	public void showLoadingWithMessage(final Context context, final String message,
		final DialogInterface.OnCancelListener cancelListener) {
		handler.post(() -> showMessageDialog(context, message, cancelListener));
	}
}
