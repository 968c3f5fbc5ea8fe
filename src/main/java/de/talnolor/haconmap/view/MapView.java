/*
 * A ViewGroup that draws a tile-based Mercator map with overlays and turns touch, trackball and
 * fling input into panning, zooming and rotating. init wires one shared MapTransform camera and
 * Scroller into the controller, the gesture handlers and the tile overlay, so they all read and
 * write the same camera. Touches go through onTouchEvent: first a two-finger gesture is classified
 * as rotate or zoom, then an optional rotation step runs, then the long-press, scale and gesture
 * detectors run and pointers are counted. Every scrollTo clamps the position to the map extent and
 * calls requestCameraUpdate, but the camera listener only hears about it once touching has ended
 * and the Scroller is idle. onDraw draws tile layers around the view center, applies the camera
 * transform and stores its inverse in camera.matrix, and transformEvent later uses that matrix to
 * map touch points.
 */
package de.talnolor.haconmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Scroller;

import app.map.Refreshable;
import app.map.gesture.LongPressDetector;
import app.map.gesture.MapAnimator;
import app.map.gesture.MapClickListener;
import app.map.gesture.MapDragListener;
import app.map.gesture.MapGestureHandler;
import app.map.gesture.MapLayerListener;
import app.map.gesture.MapOverlayListener;
import app.map.gesture.MapProjection;
import app.map.gesture.MapScaleGestureListener;
import app.map.gesture.MapScaleHandler;
import app.map.gesture.MapTapListener;
import app.map.gesture.MapTransform;
import app.map.gesture.MercatorProjection;
import app.map.gesture.PointerTracker;
import app.map.camera.PointCameraUpdate;
import app.map.component.MapOptions;
import app.map.overlay.MapOverlay;
import app.map.overlay.OverlayList;
import app.map.overlay.TileOverlay;
import app.map.tiles.TileLoaderBase;
import app.map.tiles.TileSourceManager;
import app.map.tiles.cache.TileZoomAnimation;
import app.tiles.provider.TileProvider;
import map.tiles.source.OsmTileSource;
import map.tiles.source.TileSource;
import app.touch.EdgeSwipeDetector;

import de.talnolor.app.MainConfig;
import de.talnolor.data.GeoPoint;
import de.talnolor.haconmap.component.HaconMapComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class MapView extends ViewGroup {

  public TileLoaderBase tileProvider;

  public TileOverlay tileOverlay;
  public OverlayList overlayManager;
  public PointerTracker gestureTracker;
  public ScaleAnimation zoomInAnimation, zoomOutAnimation;
  public MapTransform camera;
  public MapTapListener cameraListener;
  public MapAnimator renderer;

  public MapClickListener tapListener;
  public MapDragListener infoWindowClickListener;
  public MapOverlayListener markerClickListener;
  public MapLayerListener longClickListener;

  public GestureDetector gestureDetector;
  public MapScaleHandler rotationListener;
  public EdgeSwipeDetector rotationDetector;

  public ScaleGestureDetector scaleDetector;
  public MapProjection projection;
  public int backgroundColor = Color.WHITE;
  public int pointerCount = 0;
  /**
   * clampedScrollX and clampedScrollY hold the last position passed to super.scrollTo after
   * clamping, so scrollTo can tell when a call leaves the position unchanged.
   */
  public int clampedScrollY = 0;
  public int clampedScrollX = 0;
  /**
   * The current integer zoom. The tile world is tileSize << zoomLevel pixels wide, so each level
   * doubles it, and scrollTo and setZoom depend on that.
   */
  public int zoomLevel = 0;

  /**
   * lastCenter, lastZoom and lastRotation are the state dispatchCameraChange last examined. An
   * event is only built when one of them differs.
   */
  public GeoPoint lastCenter;
  public int lastZoom;
  /**
   * Set by requestCameraUpdate and cleared only when dispatchCameraChange gets past its guard, so
   * a change made during a touch is delivered at ACTION_UP.
   */
  public boolean cameraChangePending;
  public float lastRotation;
  public boolean touching;
  public boolean needsRedraw;
  public LongPressDetector touchHandler;
  public Scroller scroller;
  /**
   * The zoom a running zoom animation will end on. onAnimationEnd applies it with setZoom, and
   * getZoomLevel(true) reports it while animating is set.
   */
  public final AtomicInteger targetZoom = new AtomicInteger();
  public final AtomicBoolean animating = new AtomicBoolean(false);
  public boolean scrolling = false;
  public Refreshable animationCallback;

  public boolean rotationEnabled = false;
  /**
   * Holds the first non-UNDEF classification made by gestureTracker during a touch sequence, so a
   * later reclassification cannot switch between rotating and zooming mid-gesture. It is reset at
   * up or cancel.
   */
  public PointerTracker.GestureState gestureState = PointerTracker.GestureState.STATE_UNDEF;

  public MapView(Context context) {
    super(context);
    init(context);
  }

  /*
   * Initialize MapView
  */
  public final void init(Context context) {
    // The projection, scroller and camera must exist before the controller, the tile overlay and
    // the gesture handlers, because those receive camera or this view when they are built.
    projection = new MercatorProjection(this);
    scroller = new Scroller(context);
    camera = new MapTransform(this, scroller);
    renderer = new MapAnimator(this, camera);
    tileProvider = new TileSourceManager(context, new OsmTileSource(context, 0, 18), this);
    tileProvider.activate(TileLoaderBase.SourceType.FILESYSTEM);
    tileProvider.activate(TileLoaderBase.SourceType.ZIPFILE);
    tileProvider.activate(TileLoaderBase.SourceType.DOWNLOAD);
    tileOverlay = new TileOverlay(tileProvider, camera);
    overlayManager = new OverlayList(tileOverlay);
    MapGestureHandler gestureHandler = new MapGestureHandler(this, camera);
    gestureDetector = new GestureDetector(context, gestureHandler);
    scaleDetector = new ScaleGestureDetector(context, new MapScaleGestureListener(this, camera));
    rotationListener = new MapScaleHandler(this, camera);
    rotationDetector = new EdgeSwipeDetector(context, rotationListener);
    touchHandler = new LongPressDetector(this);
    gestureTracker = new PointerTracker();
    // The two animations differ only in the factor they reach: 2 for zoom in and 0.5 for zoom out.
    // That matches one zoom level, because the tile world doubles per level.
    zoomInAnimation = new TileZoomAnimation(
            1f,
            2f,
            TileZoomAnimation.RELATIVE_TO_SELF,
            0.5f);
    zoomOutAnimation = new TileZoomAnimation(
        1f,
        0.5f,
        TileZoomAnimation.RELATIVE_TO_SELF,
        0.5f);
    // Both animations read the same config key, with 500 ms when it is missing.
    zoomInAnimation.setDuration(MainConfig.instance.config.getInt("TILES_ANIMATION_DURATION", 500));
    zoomOutAnimation.setDuration(MainConfig.instance.config.getInt("TILES_ANIMATION_DURATION", 500));

    // A ViewGroup skips onDraw by default. Without this call none of the map would be drawn.
    this.setWillNotDraw(false);
  }

  /**
   * Always returns a fresh obtained copy, so the caller's event is never modified. The copy is
   * only transformed when the map is rotated, using the inverse canvas matrix that onDraw
   * captured.
   */
  public final MotionEvent transformEvent(MotionEvent event) {
    if (camera.rotation == 0)
      return MotionEvent.obtain(event);

    MotionEvent transformed = MotionEvent.obtain(event);
    transformed.transform(camera.matrix);
    return transformed;
  }

  /**
   * @return MapController for this map instance
   */
  public MapAnimator getMapController() {
    return renderer;
  }

  @Override
  public void computeScroll() {
    // The framework calls this during drawing. While a fling is running, each step goes through
    // the clamping scrollTo below and requests a camera update.
    if (scroller.computeScrollOffset())
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
  }

  /**
   * @return coordinate of center of this map
   */
  public GeoPoint getCenter() {
    // Uses the current zoom, not the animation target, so during a zoom animation the center is
    // still computed at the old level.
    return ((MercatorProjection) projection).pixelToGeo(getWidth() / 2, getHeight() / 2, getZoomLevel(false));
  }

  /*
   * Returns maximum zoom level
   */
  public int getMaxZoom() {
    // Starts from the main tile overlay. When it is hidden, the value drops to the smallest
    // maximum among the listed tile overlays. Example: main 18 and hidden, listed overlays 16 and
    // 17, result 16.
    int maxZoom = tileOverlay.getMaximumZoom();
    if (!tileOverlay.visible) {
      for (MapOverlay overlay : overlayManager) {
        if (overlay instanceof TileOverlay && ((TileOverlay) overlay).getMaximumZoom() < maxZoom)
          maxZoom = ((TileOverlay) overlay).getMaximumZoom();
      }
    }
    return maxZoom;
  }

  /*
   * Returns minimum zoom level
   */
  public int getMinZoom() {
    // Mirrors getMaxZoom. When the main overlay is hidden, the minimum rises to the largest
    // minimum among the listed tile overlays.
    int minZoom = tileOverlay.getMinimumZoom();
    if (!tileOverlay.visible) {
      for (MapOverlay overlay : overlayManager) {
        if (overlay instanceof TileOverlay && ((TileOverlay) overlay).getMinimumZoom() > minZoom)
          minZoom = ((TileOverlay) overlay).getMinimumZoom();
      }
    }
    return minZoom;
  }

  /**
   * Notifies any active event listeners of discrete map state
   */
  public void requestCameraUpdate() {
    // Only marks a change. dispatchCameraChange may defer it until touching stops and the Scroller
    // finishes.
    cameraChangePending = true;
    dispatchCameraChange();
  }

  /*
   * Add default layout
   */
  @Override
  public ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Children added without layout params fill the whole map.
    return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  @Override
  public void onAnimationEnd() {
    // Scale and pivot are reset before setZoom, so the first frame at the new zoom is not drawn
    // with the leftover animation scale.
    animating.set(false);
    camera.scale = 1.f;
    camera.pivotX = 0.f;
    camera.pivotY = 0.f;
    clearAnimation();
    setZoom(targetZoom.get());
    super.onAnimationEnd();
  }

  @Override
  public void onAnimationStart() {
    animating.set(true);
    super.onAnimationStart();
  }

  @Override
  public void onAttachedToWindow() {
    // The owner tile overlay is attached first, then the listed overlays in reversed order.
    if (overlayManager.owner != null) overlayManager.owner.onAttach(this);
    for (MapOverlay overlay : overlayManager.reversedOverlays())
      overlay.onAttach(this);
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow() {
    overlayManager.detachAll(this);
    new Thread(new Runnable() {
      @Override
      public void run() {
        System.gc();
      }
    }).start();
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The outer save and restore bracket the background fill as well as the inner map drawing,
    // which saveCount unwinds on its own.
    canvas.save();
    canvas.drawColor(backgroundColor);

    if (getWidth() > 0 && getHeight() > 0) {
      int saveCount = canvas.save();
      // The origin is moved to the view center, so tile overlays draw around it and are not yet
      // affected by the camera transform.
      canvas.translate(getWidth() / 2, getHeight() / 2);
      TileOverlay owner = overlayManager.owner;
      if (owner != null && owner.visible)
        owner.draw(canvas, this, false);
      // A sorted copy is used, so the z-order sort never reorders overlayManager.overlays itself.
      List<MapOverlay> overlays = new ArrayList<>(overlayManager.overlays);
      Collections.sort(overlays, overlayManager.zOrderComparator);
      // Tile layers first, before the camera transform is applied
      for (MapOverlay overlay : overlays) {
        if (overlay.visible && overlay instanceof TileOverlay)
          overlay.draw(canvas, this, false);
      }
      // The camera transform is applied, then the center shift is undone. Adding the scroll offset
      // back cancels the framework's own scroll translation for this view.
      camera.applyTransform(canvas);
      canvas.translate(-getWidth() / 2, -getHeight() / 2);
      canvas.translate(getScrollX(), getScrollY());
      // The inverse of the final canvas matrix goes into camera.matrix, so transformEvent maps
      // screen touches into the space these overlays draw in.
      canvas.getMatrix().invert(camera.matrix);
      for (MapOverlay overlay : overlays) {
        if (overlay.visible && !(overlay instanceof TileOverlay))
          overlay.draw(canvas, this, false);
      }
      // This second pass lets each overlay's drawOverlay output land above the draw output of all
      // overlays, whatever their z-order.
      for (MapOverlay overlay : overlays) {
        if (overlay.visible && !(overlay instanceof TileOverlay))
          overlay.drawOverlay(canvas, this, false);
      }
      canvas.restoreToCount(saveCount);
    }

    canvas.restore();
    needsRedraw = false;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    for (MapOverlay overlay : overlayManager.reversedOverlays())
      Objects.requireNonNull(overlay);
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    for (MapOverlay overlay : overlayManager.reversedOverlays())
      Objects.requireNonNull(overlay);
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {}

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes the spec sizes whatever the measure mode is, so a wrap_content parent still gets its
    // full offered size.
    setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }

  @Override
  public void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // Marks the camera dirty so the next use rebuilds its transform for the new scroll position.
    camera.dirty = true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Ensure that touching state is set when user starts touching again
    if(event.getAction() == MotionEvent.ACTION_DOWN)
      touching = true;

    // Classify a two-finger gesture as rotation or zoom
    PointerTracker tracker = gestureTracker;
    // recordPointer adds samples for both pointers. Classification waits until each list has at
    // least 14, then compares the first sample with the last one they share.
    if (event.getPointerCount() == 2) {
      tracker.recordPointer(event, 0);
      tracker.recordPointer(event, 1);
      List<MotionEvent.PointerCoords> first = tracker.pointers.get(PointerTracker.ZERO_KEY);
      List<MotionEvent.PointerCoords> second = tracker.pointers.get(PointerTracker.ONE_KEY);
      if (first != null && first.size() >= 14 && second != null && second.size() >= 14) {
        int last = Math.min(second.size(), first.size()) - 1;
        double startAngle = tracker.angleBetween(first.get(0), second.get(0));
        double endAngle = tracker.angleBetween(first.get(last), second.get(last));
        double startDistance = tracker.distanceBetween(first.get(0), second.get(0));
        double endDistance = tracker.distanceBetween(first.get(last), second.get(last));
        // Example: a start distance of 200 and end distance of 180 give a ratio of 1.11. If the
        // angle changed by more than 4 in angleBetween's units, that is a rotate. An end distance
        // of 100 gives a ratio of 2.0, so it is a zoom whatever the angle did.
        double distanceRatio = Math.abs(startDistance) / Math.abs(endDistance);
        if (Math.abs(startAngle - endAngle) > 4.0 && !(distanceRatio < 0.75) && !(distanceRatio > 1.25))
          tracker.state = PointerTracker.GestureState.STATE_ROTATE;
        else
          tracker.state = PointerTracker.GestureState.STATE_ZOOM;
      }
    }

    if (!gestureTracker.state.equals(PointerTracker.GestureState.STATE_UNDEF)
        && gestureState.equals(PointerTracker.GestureState.STATE_UNDEF))
      gestureState = gestureTracker.state;
    if (rotationEnabled) {
      // The rotation handler only acts while the latched gesture is a rotate, so zoom gestures
      // leave the bearing alone.
      rotationListener.enabled = gestureState.equals(PointerTracker.GestureState.STATE_ROTATE);
      EdgeSwipeDetector detector = rotationDetector;
      int action = event.getAction() & MotionEvent.ACTION_MASK;
      // Tracking starts on a second pointer that is not an edge touch. If the second pointer began
      // at an edge, it starts on a later move once the touch leaves the edge. pending makes the
      // first accepted move only set the reference event.
      if (!detector.tracking) {
        if (action != MotionEvent.ACTION_MOVE) {
          if (action == MotionEvent.ACTION_POINTER_DOWN) {
            detector.reset();
            detector.downEvent = MotionEvent.obtain(event);
            detector.trackEvent(event);
            if (!(detector.handled = detector.isEdgeTouch(event))) {
              ((MapScaleHandler) detector.listener).pending = true;
              detector.tracking = true;
            }
          }
        } else if (detector.handled && !(detector.handled = detector.isEdgeTouch(event))) {
          ((MapScaleHandler) detector.listener).pending = true;
          detector.tracking = true;
        }
      } else if (action != MotionEvent.ACTION_MOVE) {
        // Ending a tracked rotation with pointer up or cancel reports the new camera state and
        // redraws, unless the start was an edge touch. Either way the detector is reset.
        if (action != MotionEvent.ACTION_CANCEL) {
          if (action == MotionEvent.ACTION_POINTER_UP) {
            detector.trackEvent(event);
            if (!detector.handled) {
              MapScaleHandler handler = (MapScaleHandler) detector.listener;
              handler.mapView.requestCameraUpdate();
              handler.mapView.postInvalidate();
            }
            detector.reset();
          }
        } else {
          if (!detector.handled) {
            MapScaleHandler handler = (MapScaleHandler) detector.listener;
            handler.mapView.requestCameraUpdate();
            handler.mapView.postInvalidate();
          }
          detector.reset();
        }
      } else {
        detector.trackEvent(event);
        // Moves with a pressure drop of more than a third are ignored. downEvent is replaced
        // only for accepted moves, so the next move is compared with the last accepted one.
        if (detector.currentPressure / detector.downPressure > 0.67F) {
          MapScaleHandler handler = (MapScaleHandler) detector.listener;
          if (handler.enabled) {
            if (handler.pending) {
              handler.pending = false;
            } else {
              MapTransform transform = handler.transform;
              // The rotation step is the change in the angle of the pointer span between the last
              // accepted move and this one, in degrees. Example: a span of (100,0) then (100,100)
              // gives 0 − 45 = −45, so rotation grows by 45.
              float angle = (float) ((Math.atan2(detector.downSpanY, detector.downSpanX)
                  - Math.atan2(detector.currentSpanY, detector.currentSpanX)) * 180.0 / Math.PI);
              transform.rotation -= angle;
              transform.dirty = true;
              handler.mapView.postInvalidate();
            }
          }
          detector.downEvent.recycle();
          detector.downEvent = MotionEvent.obtain(event);
        }
      }
    }

    try {
      // Long-press detection and the base View handler get camera-space copies, while the scale
      // and gesture detectors get raw screen coordinates.
      touchHandler.onTouch(transformEvent(event), longClickListener);

      // Single-pointer events never reach the scale detector. While it is scaling, the fling and
      // scroll detector is skipped and scrolling is cleared.
      if (event.getPointerCount() != 1)
        scaleDetector.onTouchEvent(event);
      boolean handled = scaleDetector.isInProgress();
      if (!handled)
        handled = gestureDetector.onTouchEvent(event);
      else
        scrolling = false;
      handled |= super.onTouchEvent(transformEvent(event));
      handled |= updatePointerState(event);

      // && binds tighter than ||, so this runs on a single-pointer ACTION_UP or on any
      // ACTION_CANCEL. It delivers the deferred camera change and clears all gesture
      // classification.
      if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1 || event.getAction() == MotionEvent.ACTION_CANCEL) {
        touching = false;
        dispatchCameraChange();
        gestureTracker.pointers.clear();
        gestureTracker.state = PointerTracker.GestureState.STATE_UNDEF;
        gestureState = PointerTracker.GestureState.STATE_UNDEF;
      }

      return handled;
    }
    catch (Exception ex) {
      // Any exception makes the event count as unhandled.
      return false;
    }
  }

  @Override
  public boolean onTrackballEvent(MotionEvent event) {
    for (MapOverlay overlay : overlayManager.reversedOverlays())
      Objects.requireNonNull(overlay);
    // Each trackball unit scrolls 25 pixels, clamped by scrollTo.
    scrollBy((int)(event.getX() * 25), (int)(event.getY() * 25));
    return super.onTrackballEvent(event);
  }

  /*
   * Scrolling
   */
  @Override
  public void scrollTo(int x, int y) {
    // Scrolling is limited to ±|view size − world size| / 2 on each axis. Example: a 256 tile size
    // at zoom 2 gives a 1024 world, so a 1080-wide view allows x from −28 to 28. At zoom 3 the
    // world is 2048 and the limit is 484.
    int overScrollX = (Math.abs(getWidth() - (((MercatorProjection) projection).getTileSize() << zoomLevel)) / 2);
    int overScrollY = (Math.abs(getHeight() - (((MercatorProjection) projection).getTileSize() << zoomLevel)) / 2);
    if (x < -overScrollX)
      x = -overScrollX;
    if (x > overScrollX)
      x = overScrollX;
    if (y < -overScrollY)
      y = -overScrollY;
    if (y > overScrollY)
      y = overScrollY;

    // The callback fires only once the Scroller has finished, then it is dropped, so it runs at
    // most once per setMapAnimationCallback.
    if (animationCallback != null && scroller.isFinished()) {
      animationCallback.refresh();
      animationCallback = null;
    }

    // View.scrollTo does not invalidate when the position does not change, so a redraw is forced
    // here for calls that clamp to the same spot.
    if (x == clampedScrollX && y == clampedScrollY)
      invalidate();

    clampedScrollX = x;
    clampedScrollY = y;

    super.scrollTo(x, y);

    // Every scroll, including each fling step and each zoom recentering, marks a camera change.
    requestCameraUpdate();
  }

  @Override
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    invalidate();
  }

  public void setMapAnimationCallback(Refreshable callback) {
    animationCallback = callback;
  }

  /*
   * Listeners
   */
  public void setOnCameraChangeListener(MapTapListener cameraListener) {
    this.cameraListener = cameraListener;
  }

  public void setOnInfoWindowClickListener(MapDragListener infoWindowClickListener) {
    this.infoWindowClickListener = infoWindowClickListener;
  }

  public void setOnMapClickListener(MapClickListener mapClickListener) {
    this.tapListener = mapClickListener;
  }

  public void setOnMapLongClickListener(MapLayerListener mapLongClickListener) {
    this.longClickListener = mapLongClickListener;
  }

  public void setOnMarkerClickListener(MapOverlayListener markerClickListener) {
    this.markerClickListener = markerClickListener;
  }

  public void setRotationEnabled(boolean rotationEnabled) {
    this.rotationEnabled = rotationEnabled;
  }

  /*
   * Tile Source
   */
  public void setTileProvider(TileLoaderBase tileProvider) {
    // Replaces the main overlay and makes it the owner, but the new overlay is not attached here.
    this.tileProvider = tileProvider;
    this.tileOverlay = new TileOverlay(tileProvider, camera);
    overlayManager.owner = tileOverlay;
  }

  public void setTileSource(TileSource tileSource) {
    overlayManager.detachAll(this);

    // Points every loading module and the fallback at the new source and registers the manager as
    // its loader before the main overlay is reattached.
    TileSourceManager tsm = (TileSourceManager) tileProvider;
    for (TileProvider t : tsm.modules)
      t.setTileSource(tileSource);
    tsm.fallbackModule.setTileSource(tileSource);
    tsm.tileContext = tileSource;
    tileSource.setLoader(tsm);
    tileOverlay.onAttach(this);

    // A new projection is built for the new source.
    projection = new MercatorProjection(this);
    for (MapOverlay overlay : overlayManager.reversedOverlays()) {
      if (overlay instanceof TileOverlay) {
        overlayManager.overlays.remove(overlay);
        overlay.onAdd();
      }
    }
  }

  public final void dispatchCameraChange() {
    // Nothing is sent while a finger is down or a fling is running. The pending flag stays set
    // until a later call passes this guard.
    if (cameraChangePending &&
            !touching && scroller.isFinished()) {
      GeoPoint center = getCenter();
      if (cameraListener != null && center != null) {
        int zoom = getZoomLevel(false);
        float rotation = camera.rotation;
        // An event is built only when center, zoom or rotation differs from the last examined
        // state. The last state is updated even when no event goes out.
        if (lastCenter == null || !lastCenter.equals(center) || lastZoom != zoom || lastRotation != rotation) {
          int latitudeE6 = center.getLatitudeE6();
          int longitudeE6 = center.getLongitudeE6();
          HaconMapComponent component = ((HaconMapComponent.CameraChangeListener) cameraListener).getComponent();
          // Positions right at the origin are not reported
          if (!(Math.abs(latitudeE6) < 5.0) || !(Math.abs(longitudeE6) < 5.0)) {
            GeoPoint position = new GeoPoint(latitudeE6, longitudeE6);
            // As in GoogleMapComponent, the camera travels as MapOptions with its
            // bearing and tilt.
            MapOptions cameraPosition = new MapOptions();
            cameraPosition.zoomLevel = (float) zoom;
            // The bearing is the negated view rotation, and tilt is always 0 for this flat map.
            cameraPosition.bearing = -rotation;
            cameraPosition.tilt = 0.0F;
            cameraPosition.enabled = Boolean.FALSE;
            cameraPosition.points = component.getBounds();
            PointCameraUpdate cameraEvent = new PointCameraUpdate(position, cameraPosition);
            if (component.callback != null)
              component.callback.onSelected(cameraEvent);
          }
        }
        lastCenter = center;
        lastZoom = zoom;
        lastRotation = rotation;
      }
      cameraChangePending = false;
    }
  }

  /*
   * Set Zoom
   */
  public int setZoom(int zoom) {
    // Clamp Zoom Level
    int maxZoom = getMaxZoom();
    int minZoom = getMinZoom();
    // The requested zoom is clamped into the current min and max before anything else.
    zoom = Math.max(minZoom, Math.min(maxZoom, zoom));

    int currentZoom = zoomLevel;
    // zoomLevel is updated before scrollTo, so the clamp in scrollTo uses the new world size.
    zoomLevel = zoom;
    if (zoom > currentZoom) {
      // Zooming in finds the geographic center at the old zoom, projects it at the new zoom and
      // scrolls there. A null result falls back to latitude and longitude 0.
      GeoPoint p = ((MercatorProjection) projection).pixelToGeo(getWidth() / 2, getHeight() / 2, currentZoom);
      if (p == null) {
        p = new GeoPoint(0, 0);
      }
      Point pos = ((MercatorProjection) projection).geoToPixelAtZoom(p, null, zoom);
      scrollTo(pos.x, pos.y);
    }
    else if (zoom < currentZoom) {
      // Zooming out halves the scroll offsets once per level. Example: going from 5 to 3 turns x =
      // 800 into 800 >> 2 = 200.
      scrollTo(getScrollX() >> currentZoom - zoom, getScrollY() >> currentZoom - zoom);
    }
    return zoomLevel;
  }

  /*
   * Get Zoom
   */
  public int getZoomLevel(boolean meta) {
    // With meta true during an animation this returns the target, otherwise the zoom currently
    // drawn.
    return meta && animating.get() ? targetZoom.get() : zoomLevel;
  }

  /**
   * The rectangle is in scroll coordinates, centered on the scroll position. A null argument
   * allocates a new Rect, otherwise the given one is reused.
   */
  public Rect getVisibleRect(Rect rect) {
    if (rect == null) rect = new Rect();
    rect.set(
      getScrollX() - getWidth()/2,
      getScrollY() - getHeight()/2,
      getScrollX() + getWidth()/2,
      getScrollY() + getHeight()/2);
    return rect;
  }

  public final boolean canZoomIn() {
    int maxZoom = getMaxZoom();
    if (zoomLevel >= maxZoom)
      return false;
    // Zooming in is also refused when a running animation already targets the maximum, so queued
    // steps cannot go past it.
    return !(animating.get() && targetZoom.get() >= maxZoom);
  }

  /*
   * Counts pointers; returns true when a multi-pointer gesture ends while no animation runs
   */
  public final boolean updatePointerState(MotionEvent event) {
    // The switch reads the event's masked action, so each pass of the loop applies the same case.
    for (int i = 0; i < event.getPointerCount(); ++i) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_UP: 
          // Returns true only on the final up of a multi-pointer scroll while no zoom animation
          // runs. Either way, up clears scrolling and the pointer count.
          if (!animating.get() && scrolling) {
            scrolling = false;
            pointerCount = 0;
            return true;
          } else {
            scrolling = false;
            pointerCount = 0;
            break;
          }
        case MotionEvent.ACTION_DOWN:
          pointerCount = 0;
          break;
        case MotionEvent.ACTION_POINTER_DOWN:
          // scrolling becomes true once more than one pointer has been counted.
          scrolling = ++pointerCount > 1;
          break;
        case MotionEvent.ACTION_POINTER_UP:
          pointerCount--;
          break;
      }
    }
    return false;
  }
}
