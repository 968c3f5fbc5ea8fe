/*
 * Shows the live camera preview for an ArActivity, driven by the surface lifecycle callbacks this
 * view registers on its own holder. surfaceCreated opens the camera and binds it to the surface,
 * surfaceChanged picks a preview size and starts the preview, and surfaceDestroyed or
 * releaseCamera stops and frees the camera. The camera field is the shared state, and null means
 * there is no usable camera.
 */
package de.talnolor.ar;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;

import app.ar.ArActivity;
import app.ar.FinishClickListener;

import de.talnolor.android.R;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
    public SurfaceHolder holder;
    public Camera camera;
    public ArActivity activity;

    public CameraPreview(ArActivity context)
    {
        super(context);
        activity = context;
        holder = this.getHolder();
        holder.addCallback(this);
        // Older Android versions required push buffers for camera preview surfaces; newer versions
        // ignore this setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Has no effect when camera is null, so calling it twice, or after surfaceDestroyed, does
     * nothing further.
     */
    public void releaseCamera()
    {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
    {
        // The camera is null after a failed open, and no preview is started then.
        if (camera == null) {
            return;
        }

        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
        Camera.Size candidate = null;
        // Keeps the supported size that fits inside the surface with the smallest total shortfall.
        // Example: a 1080x1920 surface rejects 1280x720 as too wide, scores 640x480 at
        // 440+1440=1880 and 960x720 at 120+1200=1320, so 960x720 wins.
        int smallestSizeDiff = Integer.MAX_VALUE;

        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int widthDiff = width - size.width;
                int heightDiff = height - size.height;
                if (widthDiff >= 0 && heightDiff >= 0 && (widthDiff + heightDiff) < smallestSizeDiff) {
                    candidate = size;
                    smallestSizeDiff = widthDiff + heightDiff;
                }
            }
            /* we did not find a good size, so take first one */
            if (candidate == null && sizes.size() > 0) {
                candidate = sizes.get(0);
            }
        }
        // Still null only when the camera reports no sizes or an empty list. The preview is then
        // not started.
        if (candidate == null) return;
        cameraParameters.setPreviewSize(candidate.width, candidate.height);
        camera.setParameters(cameraParameters);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        try {
            // With no argument, Camera.open() opens the first back-facing camera. It returns null
            // when the device has none, and setPreviewDisplay then throws into this catch.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        }
        catch (Exception e) {
            Log.e("TALNOLOR LOG", "error", e);
            if (camera != null) {
                camera.release();
            }
            // Nulling the field makes surfaceChanged and both release paths skip this camera.
            camera = null;
            // The dialog cannot be cancelled; its only button hands the activity to
            // FinishClickListener.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(activity.getString(R.string.haf_ar_error_title))
                    .setMessage(activity.getString(R.string.haf_error_ar_camera))
                    .setNeutralButton(activity.getString(R.string.haf_ok), new FinishClickListener(activity)).create().show();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }
}
