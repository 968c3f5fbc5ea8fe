/*
 * Builds, without showing, an alert dialog whose answer goes to a ProgressListener as
 * onProgress(positive, progressId). The shorter constructors fill in the warning title and yes/no
 * labels and resolve resource ids to strings before the String constructor builds the dialog.
 * Cancelling calls onCancel on a CancelableProgressListener and otherwise counts as a neutral,
 * non-positive answer.
 */
package app.ui.screens;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.push3.CancelableProgressListener;
import app.push3.ProgressListener;

import de.talnolor.android.R;

public final class ResultDialog {

	/**
	 * Created but not shown by the constructor.
	 */
	public AlertDialog dialog;
	
	public ResultDialog(Context context, 
			final ProgressListener listener, 
			final int positiveMessageId, 
			final int progressId) {
		this(context, listener, R.string.haf_warning, positiveMessageId, progressId,R.string.haf_yes,R.string.haf_no );
	}
	
	public ResultDialog(Context context, 
			final ProgressListener listener, 
			final int titleId,
			final int positiveMessageId, 
			final int progressId) {
		this(context, listener, titleId, positiveMessageId, progressId,R.string.haf_yes,R.string.haf_no );
	}
	
	public ResultDialog(Context context, 
			final ProgressListener listener, 
			final int titleId,
			final int positiveMessageId, 
			final int progressId,
			final int yesButtonText,
			final int noButtonText ) {
		this(context,listener,
				context.getString(titleId),
				context.getString(positiveMessageId),
				progressId,
				context.getString(yesButtonText),
				context.getString(noButtonText)
		);
	}
	
	public ResultDialog(Context context, 
			final ProgressListener listener, 
			final String titleText,
			final String positiveMessageText, 
			final int progressId,
			final String yesButtonText,
			final String noButtonText ) {

		// Local class so it can read the final listener and progressId parameters.
		class ResultClickHandler implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener{

			@Override
			public void onCancel(DialogInterface dialog) {
				if(listener instanceof CancelableProgressListener){ 
					((CancelableProgressListener)listener).onCancel();
				}
				else{
					onClick(dialog, AlertDialog.BUTTON_NEUTRAL);
				}
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only BUTTON_POSITIVE gives true; negative and the neutral used for cancel both
				// give false, so tapping no calls onProgress(false, progressId).
				listener.onProgress(which == AlertDialog.BUTTON_POSITIVE,
						progressId);
			}
		}

		ResultClickHandler handler = new ResultClickHandler();
		
		this.dialog = new AlertDialog.Builder(context)
				.setTitle(titleText)
				.setMessage(positiveMessageText)
				.setPositiveButton(yesButtonText,handler)
				.setNegativeButton(noButtonText, handler)
				.setOnCancelListener(handler)
				.create();
	}

}
