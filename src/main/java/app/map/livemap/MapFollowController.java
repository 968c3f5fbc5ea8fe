/*
 * Keeps the map camera following a moving vehicle or a fixed location, using three follow states
 * that each hold their own camera options and flags. The public show methods choose which state
 * follows: showLocationAtZoom drives defaultCamera, showLocationNow drives overviewCamera, and
 * animateTo hands a target to trainCamera only when overviewCamera was already active, and
 * otherwise stops all three. Each activated state posts a camera move to the main looper 300 ms
 * later, and each refresh call on the callback installed as its camera style schedules another
 * step. The controller lock guards switching between states, while each state's moveCamera
 * synchronizes on the state itself.
 */
package app.map.livemap;

import android.os.Handler;
import android.os.Looper;

import app.config.AppConfig;
import app.data.Mover;
import app.map.Refreshable;
import app.map.component.MapOptions;
import app.livemap.controller.LiveMapController;

import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;
import de.talnolor.maps.screen.BasicMapScreen;
import de.talnolor.maps.screen.ExpandingMapScreen;

public class MapFollowController {

    /**
     * The configured value is multiplied by 1000, so the setting is read as seconds and kept in
     * milliseconds; it is 0 when the key is absent, and the multiplication happens in int before
     * the cast to long.
     */
    public final long maxSnapTime = ((long) (AppConfig.getInstance2().getInt("MAX_TIME_LIVEJOURNEY_SNAP", 0) * 1000));
    public final BasicMapScreen mapScreen;
    /**
     * Main-looper handler, so every delayed camera move and retry runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public long lastUpdateTime = 0;
    public final LiveMapController locationProvider;
    /**
     * The three states have different settings: defaultCamera keeps the starting map zoom, neither
     * rotates nor tilts, and stops at its first retry; overviewCamera has fixed zoom 17, rotates
     * by the provider's bearing and tilts; trainCamera has fixed zoom 17, stays unrotated and
     * flat, and stops at its first retry.
     */
    public volatile FollowState defaultCamera;
    public volatile FollowState overviewCamera;
    public volatile FollowState trainCamera;
    /**
     * Read once at construction; it stays false when the screen has no configuration or no map
     * settings.
     */
    public boolean followTrain3D;

    public MapFollowController(BasicMapScreen basicMapScreen, LiveMapController liveMapController) {
        this.mapScreen = basicMapScreen;
        this.locationProvider = liveMapController;
        this.defaultCamera = new FollowState(basicMapScreen.getZoomLevel(), false, false, true, false);
        this.overviewCamera = new FollowState(17.0f, true, true, false, true);
        this.trainCamera = new FollowState(17.0f, false, false, true, true);
        if (!(basicMapScreen.getCurrentConfiguration() == null || basicMapScreen.getCurrentConfiguration().getMapSettings() == null)) {
            this.followTrain3D = basicMapScreen.getCurrentConfiguration().getMapSettings().getFollowTrain3D();
        }
    }

    public void showLocationAtZoom(Mover mover, int minZoom) {
        synchronized (this) {
            float zoomLevel = this.mapScreen.mapView.getZoomLevel();
            // The target zoom never zooms out: with the map at 12 and minZoom 15, max is 15; with
            // the map at 16, it stays 16.
            float max = Math.max(zoomLevel, (float) minZoom);
            /**
             * Change map view
             */
            if (mover != null) {
                // Only defaultCamera ends up following a non-null mover; trainCamera and
                // overviewCamera are stopped, although trainCamera keeps the raised zoom for a
                // later follow.
                this.lastUpdateTime = System.currentTimeMillis();
                this.trainCamera.reset();
                this.trainCamera.zoom = Math.max(this.trainCamera.zoom, max);
                this.trainCamera.camera.zoomLevel = max;
                this.overviewCamera.reset();
                // The state's zoom only grows, while the camera is set to max itself, and the
                // first animated move uses that value because moveCamera keeps the camera zoom
                // while animating.
                this.defaultCamera.zoom = Math.max(this.defaultCamera.zoom, max);
                this.defaultCamera.camera.zoomLevel = max;
                this.defaultCamera.animateTo(new FollowTarget(mover));
            } else {
                FollowTarget target;
                if (mover == null) {
                    target = null;
                } else {
                    target = new FollowTarget(mover);
                }
                // A null mover goes through animateTo, which stops all three states.
                animateTo(target);
            }
            // On expanding screens the center marker is turned off before the crosshair is
            // refreshed.
            if (this.mapScreen instanceof ExpandingMapScreen) {
                ExpandingMapScreen screen = (ExpandingMapScreen) this.mapScreen;
                screen.centerMarkerEnabled = false;
                screen.updateCrosshairState();
            }
        }
    }

    /**
     * Center Location - Train position
     */
    public void showLocationDeferred(Mover mover) {
        // Goes through animateTo, so trainCamera follows a non-null mover only if overviewCamera
        // was active; otherwise, or for null, all states stop.
        animateTo(mover == null ? null : new FollowTarget(mover));
    }

    public void showLocationNow(Mover mover) {
        synchronized (this) {
            // Following switches to overviewCamera, which rotates and tilts at its fixed zoom; the
            // other two states are stopped first.
            if (mover != null) {
                this.trainCamera.reset();
                this.defaultCamera.reset();
                this.overviewCamera.animateTo(new FollowTarget(mover));
            } else {
                FollowTarget target;
                if (mover == null) {
                    target = null;
                } else {
                    target = new FollowTarget(mover);
                }
                animateTo(target);
            }
            if (this.mapScreen instanceof ExpandingMapScreen) {
                ExpandingMapScreen screen = (ExpandingMapScreen) this.mapScreen;
                screen.centerMarkerEnabled = false;
                screen.updateCrosshairState();
            }
        }
    }

    /**
     * Show Location
     */
    public void showPoint(Location location) {
        // Same rule as showLocationDeferred, but for a fixed location whose point is read again on
        // each move.
        animateTo(location == null ? null : new FollowTarget(location));
    }

    public boolean isFollowingTrain() {
        return this.followTrain3D;
    }

    public final void animateTo(FollowTarget target) {
        /**
         * Update camera - Map view
         */
        synchronized (this) {
            // This is read before overviewCamera is reset below; read afterwards it would always
            // be false and trainCamera would never take over.
            boolean isActive = this.overviewCamera.active;
            this.defaultCamera.reset();
            this.overviewCamera.reset();
            if (target == null || !isActive) {
                this.trainCamera.reset();
            } else {
                this.trainCamera.animateTo(target);
            }
            // Unlike the show methods, this leaves centerMarkerEnabled unchanged.
            if (this.mapScreen instanceof ExpandingMapScreen) {
                ((ExpandingMapScreen) this.mapScreen).updateCrosshairState();
            }
        }
    }

    /**
     * Changes no state; it only reports, under the controller lock, whether overviewCamera is
     * currently following.
     */
    public boolean reset() {
        synchronized (this) {
            boolean isActive = this.overviewCamera.active;
            return isActive;
        }
    }

    /**
     * Holds either journey or location, depending on the constructor used; the other stays null.
     */
    public static final class FollowTarget {
        public Location location;
        public Mover journey;

        public FollowTarget(Mover mover) {
            this.journey = mover;
        }

        public FollowTarget(Location location) {
            this.location = location;
        }
    }

    /**
     * Camera settings and run flags for one follow mode: active means the state is following, and
     * animating marks the first move after animateTo until a retry or reset clears it.
     */
    public class FollowState {
        public volatile MapOptions camera;
        public float zoom;
        public final boolean fixedZoom;
        public volatile boolean active;
        public volatile boolean animating;
        /**
         * One-element array passed to moveTo when rotateWithTrain is set; its first element is
         * then given to the provider's bearingToDegrees.
         */
        public int[] snapIndices = new int[1];
        public volatile boolean rotateWithTrain;
        public volatile boolean tilt3D;
        public volatile boolean allowSnap;

        public FollowState(float zoom, boolean rotateWithTrain, boolean tilt3D, boolean allowSnap, boolean fixedZoom) {
            this.camera = new MapOptions().setZoomLevel(zoom);
            this.zoom = zoom;
            this.rotateWithTrain = rotateWithTrain;
            this.tilt3D = tilt3D;
            this.allowSnap = allowSnap;
            this.fixedZoom = fixedZoom;
        }

        /**
         * Stops following: moves and retries already posted then do nothing, because moveCamera
         * requires active.
         */
        public void reset() {
            this.active = false;
            this.animating = false;
        }

        /**
         * Starts following the target
         */
        public void animateTo(final FollowTarget target) {
            this.animating = true;
            this.active = true;
            // Installs a callback on the camera options, so a refresh on them schedules the next
            // step for this state and target.
            this.camera.style = new CameraCallback(this, target);
            // The first move runs 300 ms later on the main thread with animating still true, so it
            // applies the 3D tilt and the zoom preset on the camera.
            MapFollowController.this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveCamera(false, target);
                }
            }, 300);
        }

        /**
         * Update map
         */
        public final synchronized void moveCamera(boolean skipWhileAnimating, FollowTarget target) {
            // Moves only when the map is loaded and the state is active; skipWhileAnimating true
            // would also skip moves while animating, but every shown caller passes false.
            if (MapFollowController.this.mapScreen.mapView.isMapLoaded() && this.active && (!this.animating || !skipWhileAnimating)) {
                if (target != null) {
                    GeoPoint geoPoint;
                    long currentTimeMillis = System.currentTimeMillis();
                    int[] indices = this.rotateWithTrain ? this.snapIndices : null;
                    if (target.journey != null) {
                        geoPoint = target.journey.moveTo(currentTimeMillis, indices, false);
                    } else {
                        geoPoint = target.location != null ? target.location.getPoint() : null;
                    }
                    // A target with neither journey nor location, or a mover that returns no
                    // point, leaves the camera where it is.
                    if (geoPoint != null) {
                        float bearingToDegrees;

                        this.camera.points = new GeoPoint[]{geoPoint};
                        MapOptions mapOptions = this.camera;
                        if (this.rotateWithTrain) {
                            bearingToDegrees = MapFollowController.this.locationProvider.bearingToDegrees(this.snapIndices[0]);
                        } else {
                            bearingToDegrees = 0.0f;
                        }

                        /**
                         * Follow Train ? Find the direction.
                         */
                        mapOptions.bearing = bearingToDegrees;
                        // The enabled flag mirrors animating, so only the first move after
                        // animateTo has it set.
                        this.camera.enabled = this.animating;
                        // The tilt is 0 without tilt3D, and 90 only while animating with tilt3D;
                        // otherwise it keeps its last value.
                        if (!this.tilt3D) {
                            this.camera.tilt = 0.0f;
                        } else if (this.animating) {
                            this.camera.tilt = 90.0f;
                        }
                        // Without a fixed zoom, the user's current map zoom is kept after the first
                        // animated move, which uses the zoom already set on the camera.
                        if (!this.fixedZoom && !this.animating) {
                            this.camera.zoomLevel = MapFollowController.this.mapScreen.mapView.getZoomLevel();
                        }
                        // The options passed here carry the CameraCallback as their style.
                        MapFollowController.this.mapScreen.zoomTo(this.camera);
                    }
                }
            }
        }

        /**
         * Moves the camera again shortly after a refresh
         */
        public class CameraCallback implements Refreshable {
            public final FollowTarget target;
            public final FollowState state;

            public CameraCallback(FollowState state, FollowTarget target) {
                this.state = state;
                this.target = target;
            }

            @Override
            public void refresh() {
                // Each refresh schedules one check 300 ms later instead of moving at once.
                MapFollowController.this.handler.postDelayed(new RetryRunnable(this), 300);
            }

            public class RetryRunnable implements Runnable {
                public final CameraCallback callback;

                public RetryRunnable(CameraCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    // States with allowSnap (defaultCamera and trainCamera) stop following after
                    // their first move; overviewCamera instead continues with a plain move.
                    if (this.callback.state.allowSnap) {
                        this.callback.state.reset();
                        return;
                    }
                    // Clearing animating first makes this move drop enabled, keep the last tilt
                    // and, without fixed zoom, take the map's current zoom.
                    this.callback.state.animating = false;
                    this.callback.state.moveCamera(false, this.callback.target);
                }
            }
        }
    }
}
