/*
 * Receives the camera update a CameraSource computes in applyTo, which may be null.
 */
package app.map.camera;

import com.google.android.gms.maps.CameraUpdate;

public interface CameraCallback {
    void onCameraUpdate(CameraUpdate cameraUpdate);
}
