/*
 * Answers the maps client's calls with java.lang.reflect proxies that record what the app sends
 * and keep it in plain maps that tests can read. install() puts a proxy built from creator() into
 * a static field. creator() hands out view, camera-update and map delegates, and every one of them
 * reads and writes this instance's fields. The map delegate stores listeners and applies camera
 * updates to the shared camera field. It also turns added markers, lines and tile overlays into
 * state maps in markers, lines and tileOverlays, each with a proxied delegate driven by a
 * name-to-property table. pan, tap and drawTiles act as a user or a frame would, calling back the
 * stored listeners or tile providers. visibleBounds feeds both the projection and drawTiles.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

/**
 * A plain stand-in for the Google Maps renderer that the served play-services-maps 18.0.2 loads
 * from Google Play services on a device (which Robolectric has not): the served client
 * (MapsInitializer, SupportMapFragment, GoogleMap, Marker, Polyline, CameraUpdateFactory) runs
 * unchanged on it. It only keeps what the app hands the renderer: the markers and lines it adds,
 * their state, the camera it moves, and the listeners it sets; it draws nothing (a plain grey
 * view) and reports the map ready and loaded at once; a frame (drawTiles) only asks each tile
 * overlay's TileProvider for the tiles of the camera's view, as the renderer does. The projection is a flat one around the
 * camera (256 px per 360 degrees at zoom 0) on a 1000 x 1000 px view.
 */
public final class MapsModuleStandIn {

    /**
     * Side in px of the square view that visibleBounds, the projection and the newLatLngBounds
     * zoom all assume; at zoom 0 it spans 360 * 1000 / 256 ≈ 1406 degrees.
     */
    static final int SIZE = 1000;

    /** The markers and lines on the map, in the order added; removed ones drop out. */
    public final List<Map<String, Object>> markers = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists let a test iterate while a shape delegate removes its entry, without a
     * ConcurrentModificationException.
     */
    public final List<Map<String, Object>> lines = new CopyOnWriteArrayList<>();
    /** The tile overlays (their TileOverlayOptions under "options"). */
    public final List<Map<String, Object>> tileOverlays = new CopyOnWriteArrayList<>();
    /**
     * Starts at 0,0, zoom 2; pan and every camera update replace the whole object rather than
     * changing it.
     */
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    /**
     * Keyed by the setter method's name, for example "setOnMarkerClickListener"; a later call
     * overwrites the entry, and a null argument is stored as null.
     */
    final Map<String, Object> listeners = new HashMap<>();

    /** Makes the stand-in the maps module that MapsInitializer and SupportMapFragment load. */
    public static MapsModuleStandIn install() throws Exception {
        MapsModuleStandIn module = new MapsModuleStandIn();
        // The private static field zzc of zzca is opened by reflection, so this works only while
        // that class and field exist under these names.
        Field creator = Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc");
        creator.setAccessible(true);
        // Because the field is static, every client in the same JVM gets this instance's proxy
        // until the field is set again.
        creator.set(null, module.proxy("com.google.android.gms.maps.internal.zzf", module.creator()));
        return module;
    }

    /** The marker whose title is given, or null. */
    public Map<String, Object> marker(String title) {
        // Linear scan in insertion order: with duplicate titles the first added wins, markers
        // without a title never match, and a null argument throws NullPointerException.
        for (Map<String, Object> marker : markers) {
            if (title.equals(marker.get("title"))) {
                return marker;
            }
        }
        return null;
    }

    /** A tap on a marker, as the renderer reports it to the app's marker click listener. */
    public boolean tap(Map<String, Object> marker) throws Exception {
        // Without a stored click listener the tap reports false. Otherwise zzb of zzat is invoked
        // reflectively with the marker's proxy delegate, and the listener's boolean is returned.
        Object listener = listeners.get("setOnMarkerClickListener");
        return listener != null && (Boolean) Class.forName("com.google.android.gms.maps.internal.zzat").getMethod("zzb",
                Class.forName("com.google.android.gms.internal.maps.zzx")).invoke(listener, marker.get("delegate"));
    }

    /** The user's pan and zoom: the camera comes to rest there, and the app is told. */
    public void pan(LatLng target, float zoom) throws Exception {
        // Tilt and bearing go back to 0. Only the idle listener is called; no move or animation
        // callbacks run.
        camera = new CameraPosition(target, zoom, 0, 0);
        Object idle = listeners.get("setOnCameraIdleListener");
        if (idle != null) {
            call(idle, "zzp");
        }
    }

    /** A frame: each tile overlay's provider is asked for the tiles of the camera's view at its zoom. */
    public List<Tile> drawTiles() {
        List<Tile> drawn = new ArrayList<>();
        // Tiles are asked for at the truncated zoom, so 14.7 asks at 14.
        int zoom = (int) camera.zoom;
        LatLngBounds b = visibleBounds();
        for (Map<String, Object> overlay : tileOverlays) {
            TileProvider provider = ((TileOverlayOptions) overlay.get("options")).getTileProvider();
            // Columns run west to east. Rows run from the north edge to the south edge, since
            // tileY grows southward.
            for (int x = tileX(b.southwest.longitude, zoom); x <= tileX(b.northeast.longitude, zoom); x++) {
                for (int y = tileY(b.northeast.latitude, zoom); y <= tileY(b.southwest.latitude, zoom); y++) {
                    Tile tile = provider.getTile(x, y, zoom);
                    // Both a null tile and NO_TILE are skipped, so only real tiles are returned.
                    if (tile != null && tile != TileProvider.NO_TILE) {
                        drawn.add(tile);
                    }
                }
            }
        }
        // Ordered overlay by overlay, then column by column, then row by row within each column.
        return drawn;
    }

    /** The x and y of the web mercator tile at the zoom that holds the longitude or latitude. */
    public static int tileX(double longitude, int zoom) {
        // Example: tileX(-117.1611, 14) = floor(62.8389 / 360 * 16384) = floor(2859.85) = 2859.
        return (int) Math.floor((longitude + 180) / 360 * (1 << zoom));
    }

    public static int tileY(double latitude, int zoom) {
        double r = Math.toRadians(latitude);
        // Web mercator row: ln(tan φ + sec φ) / π maps the equator to 0, so tileY(0, 1) = floor((1
        // - 0) / 2 * 2) = 1.
        return (int) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * (1 << zoom));
    }

    public LatLngBounds visibleBounds() {
        // The same degree span is used for latitude and longitude, with no mercator stretch. At
        // zoom 14 it is 360000 / (256 * 16384) ≈ 0.0858 degrees, so the bounds reach about 0.0429
        // either side of the target.
        double span = 360.0 * SIZE / (256 * Math.pow(2, camera.zoom));
        LatLng c = camera.target;
        return new LatLngBounds(new LatLng(c.latitude - span / 2, c.longitude - span / 2),
                new LatLng(c.latitude + span / 2, c.longitude + span / 2));
    }

    Object proxy(String type, InvocationHandler handler) throws Exception {
        Class<?> cls = Class.forName(type);
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (self, method, args) -> {
            // Object methods are answered by identity: equals compares references, hashCode is the
            // identity hash, and toString gives the proxied type's name.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type;
                }
            }
            // asBinder yields null for every proxy.
            if (method.getName().equals("asBinder")) {
                return null;
            }
            Object result = handler.invoke(self, method, args);
            // A proxy returning null for a primitive return type would throw NullPointerException
            // on unboxing, so defaults are filled in. A boolean is true only when the single
            // argument is the proxy itself, an int is the identity hash, a float is 0, and other
            // types get a boxed int 0.
            if (result == null && method.getReturnType().isPrimitive()) {
                Class<?> r = method.getReturnType();
                return r == boolean.class ? (Object) (args != null && args.length == 1 && args[0] == self)
                        : r == int.class ? (Object) System.identityHashCode(self)
                        : r == float.class ? (Object) 0f : r == void.class ? null : (Object) 0;
            }
            return result;
        });
    }

    /**
     * Only zze, zzf, zzg and zzj give a proxy; other calls return null, or the primitive default
     * filled in by proxy(). The zzj proxy wraps its first argument, or the called method's name
     * when there are no arguments.
     */
    InvocationHandler creator() {
        return (self, m, args) -> {
            switch (m.getName()) {
                case "zze":
                    return proxy("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", cameraUpdates());
                case "zzf":
                    return proxy("com.google.android.gms.maps.internal.IMapFragmentDelegate", view());
                case "zzg":
                    return proxy("com.google.android.gms.maps.internal.IMapViewDelegate", view());
                case "zzj":
                    return proxy("com.google.android.gms.internal.maps.zzi", (s, bm, a) -> ObjectWrapper.wrap(a == null ? bm.getName() : a[0]));
                default:
                    return null;
            }
        };
    }

    InvocationHandler view() throws Exception {
        // One map delegate is made per view handler, and getMap and getMapAsync return that same
        // object.
        Object map = proxy("com.google.android.gms.maps.internal.IGoogleMapDelegate", map());
        return (self, m, args) -> {
            switch (m.getName()) {
                case "onCreateView":
                    // The first argument is expected to wrap a LayoutInflater, whose context
                    // builds the light grey FrameLayout returned as the view.
                    Object inflater = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    Context context = ((LayoutInflater) inflater).getContext();
                    FrameLayout plain = new FrameLayout(context);
                    plain.setBackgroundColor(Color.LTGRAY);
                    return ObjectWrapper.wrap(plain);
                case "getView":
                    return null;
                case "getMap":
                    return map;
                case "isReady":
                    return true;
                case "getMapAsync":
                    // The ready callback is invoked synchronously with the map, so it runs before
                    // getMapAsync returns.
                    Class.forName("com.google.android.gms.maps.internal.zzar").getMethod("zzb",
                            Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate")).invoke(args[0], map);
                    return null;
                default:
                    return null;
            }
        };
    }

    @SuppressWarnings("unchecked")
    InvocationHandler cameraUpdates() {
        // Each factory call returns a wrapped UnaryOperator instead of a position, and moveCamera
        // applies it later. Relative updates such as zoomIn therefore work from the camera at move
        // time, not at creation time.
        return (self, m, a) -> {
            UnaryOperator<CameraPosition> move;
            switch (m.getName()) {
                case "newCameraPosition":
                    move = c -> (CameraPosition) a[0];
                    break;
                case "newLatLng":
                    move = c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing);
                    break;
                case "newLatLngZoom":
                    // The zoom arrives boxed, so a[1] is cast to Float and unboxed.
                    move = c -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing);
                    break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    move = c -> {
                        LatLngBounds b = (LatLngBounds) a[0];
                        // The larger of the two degree extents is fitted to SIZE px. Example: a 1
                        // degree box gives log2(360000 / 256) = log2(1406.25) ≈ 10.46. Padding and
                        // size arguments are ignored.
                        double span = Math.max(b.northeast.latitude - b.southwest.latitude,
                                b.northeast.longitude - b.southwest.longitude);
                        // The 1e-6 floor keeps a zero-size box (a single point) from yielding an
                        // infinite zoom; the result is then capped at 21.
                        float zoom = (float) Math.min(21, Math.log(360.0 * SIZE / (256 * Math.max(span, 1e-6))) / Math.log(2));
                        return new CameraPosition(b.getCenter(), zoom, c.tilt, c.bearing);
                    };
                    break;
                case "zoomIn":
                    move = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
                    break;
                case "zoomOut":
                    move = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
                    break;
                case "zoomTo":
                    move = c -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing);
                    break;
                case "zoomBy":
                case "zoomByWithFocus":
                    move = c -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing);
                    break;
                default:
                    // Any other update leaves the camera as it is.
                    move = c -> c;
            }
            return ObjectWrapper.wrap(move);
        };
    }

    @SuppressWarnings("unchecked")
    InvocationHandler map() {
        return (self, m, a) -> {
            String name = m.getName();
            // Every setOn… setter, plus setInfoWindowAdapter and setLocationSource, only records
            // its argument for later use by tap, pan and camera moves.
            if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter") || name.equals("setLocationSource")) {
                listeners.put(name, a[0]);
                if (name.equals("setOnMapLoadedCallback") && a[0] != null) {
                    // The loaded callback fires as soon as it is set, since nothing is ever drawn.
                    call(a[0], "zzan");
                }
                return null;
            }
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera);
                    // The last argument counts as a finish callback only if there is more than one
                    // argument and it is not an Integer. For (update, 500, cb) that is cb; for
                    // (update, 500) it is the duration 500, which is skipped.
                    Object done = a[a.length - 1];
                    if (a.length > 1 && done != null && !(done instanceof Integer)) {
                        call(done, "com.google.android.gms.maps.internal.zzd");
                    }
                    // The idle listener is told after every move, animated or not.
                    Object idle = listeners.get("setOnCameraIdleListener");
                    if (idle != null) {
                        call(idle, "zzp");
                    }
                    return null;
                case "addMarker":
                    // Markers and lines are kept in their lists with full tables. Circles,
                    // polygons and ground overlays get a throwaway list and an empty table, so all
                    // their calls return defaults and nothing of them is kept.
                    return shape("com.google.android.gms.internal.maps.zzx", markers, markerState((MarkerOptions) a[0]), MARKER);
                case "addPolyline":
                    return shape("com.google.android.gms.internal.maps.zzad", lines, lineState((PolylineOptions) a[0]), LINE);
                case "addCircle":
                    return shape("com.google.android.gms.internal.maps.zzl", new ArrayList<>(), new HashMap<>(), new String[0]);
                case "addPolygon":
                    return shape("com.google.android.gms.internal.maps.zzaa", new ArrayList<>(), new HashMap<>(), new String[0]);
                case "addGroundOverlay":
                    return shape("com.google.android.gms.internal.maps.zzo", new ArrayList<>(), new HashMap<>(), new String[0]);
                case "addTileOverlay":
                    // The options are kept whole because drawTiles reads the TileProvider from
                    // them.
                    Map<String, Object> tiles = new HashMap<>();
                    tiles.put("options", a[0]);
                    return shape("com.google.android.gms.internal.maps.zzag", tileOverlays, tiles, TILES);
                // Only the three shape lists are emptied; listeners and camera stay.
                case "clear":
                    markers.clear();
                    lines.clear();
                    tileOverlays.clear();
                    return null;
                case "getProjection":
                    // A fresh projection is made on each call, and every one of its calls reads
                    // visibleBounds, so it follows later camera moves.
                    return proxy("com.google.android.gms.maps.internal.IProjectionDelegate", projection());
                case "getUiSettings":
                    // Every UiSettings call is ignored and returns null or a primitive default.
                    return proxy("com.google.android.gms.maps.internal.IUiSettingsDelegate", (s, um, ua) -> null);
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "getMapType":
                    return 1;
                case "setMapStyle":
                    return true;
                default:
                    return null;
            }
        };
    }

    InvocationHandler projection() {
        return (self, m, a) -> {
            LatLngBounds b = visibleBounds();
            // Degrees per pixel, the same on both axes: 0.0858 / 1000 at zoom 14.
            double perPx = (b.northeast.longitude - b.southwest.longitude) / SIZE;
            switch (m.getName()) {
                case "toScreenLocation":
                    LatLng p = (LatLng) a[0];
                    // x counts from the west edge and y from the north edge. The target itself
                    // lands at (500, 500), since it sits half a span from each edge.
                    return ObjectWrapper.wrap(new Point((int) ((p.longitude - b.southwest.longitude) / perPx),
                            (int) ((b.northeast.latitude - p.latitude) / perPx)));
                case "fromScreenLocation":
                    Point pt = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return new LatLng(b.northeast.latitude - pt.y * perPx, b.southwest.longitude + pt.x * perPx);
                case "getVisibleRegion":
                    // Corners are passed south-west, south-east, north-west, north-east, then the
                    // bounds.
                    return new VisibleRegion(new LatLng(b.southwest.latitude, b.southwest.longitude),
                            new LatLng(b.southwest.latitude, b.northeast.longitude),
                            new LatLng(b.northeast.latitude, b.southwest.longitude),
                            new LatLng(b.northeast.latitude, b.northeast.longitude), b);
                default:
                    return null;
            }
        };
    }

    /**
     * The renderer's side of a Marker or Polyline: each delegate method of the client, by its
     * place in the client's calls, reads or sets one property ("" for remove, "-" for none).
     */
    static final String[] MARKER = {"zzd", "alpha", "zze", "rotation", "zzf", "zIndex", "zzh", "tag", "zzi", "position",
            "zzj", "id", "zzk", "snippet", "zzl", "title", "zzn", "", "zzo", "alpha", "zzq", "draggable", "zzr", "flat",
            "zzs", "icon", "zzu", "position", "zzv", "rotation", "zzw", "snippet", "zzx", "tag", "zzy", "title",
            "zzz", "visible", "zzA", "zIndex", "zzB", "infoWindow", "zzm", "-", "zzD", "draggable", "zzE", "flat",
            "zzF", "infoWindow", "zzG", "visible"};
    /**
     * shape() reads these tables in pairs of delegate method name and property. The same property
     * appears under two method names where one call sets it and another reads it. Method names not
     * listed return defaults.
     */
    static final String[] LINE = {"zzd", "width", "zze", "zIndex", "zzf", "color", "zzi", "tag", "zzl", "id",
            "zzn", "points", "zzo", "", "zzp", "clickable", "zzq", "color", "zzv", "points", "zzx", "tag",
            "zzy", "visible", "zzz", "width", "zzA", "zIndex", "zzC", "clickable", "zzE", "visible"};

    /**
     * A tile overlay answers only its id and its removal.
     */
    static final String[] TILES = {"zzg", "id", "zzi", ""};

    /**
     * Keys match the property names in MARKER, so the delegate's getters return what the options
     * set. infoWindow stays absent until a shown call sets it to true.
     */
    Map<String, Object> markerState(MarkerOptions o) {
        Map<String, Object> state = new HashMap<>();
        state.put("position", o.getPosition());
        state.put("title", o.getTitle());
        state.put("snippet", o.getSnippet());
        state.put("visible", o.isVisible());
        state.put("alpha", o.getAlpha());
        state.put("zIndex", o.getZIndex());
        state.put("rotation", o.getRotation());
        state.put("draggable", o.isDraggable());
        state.put("flat", o.isFlat());
        state.put("icon", o.getIcon());
        return state;
    }

    Map<String, Object> lineState(PolylineOptions o) {
        Map<String, Object> state = new HashMap<>();
        // The points are copied, so later changes to the options' list do not reach the stored
        // state.
        state.put("points", new ArrayList<>(o.getPoints()));
        state.put("color", o.getColor());
        state.put("width", o.getWidth());
        state.put("visible", o.isVisible());
        state.put("zIndex", o.getZIndex());
        state.put("clickable", o.isClickable());
        return state;
    }

    Object shape(String type, List<Map<String, Object>> shapes, Map<String, Object> state, String[] table) throws Exception {
        Map<String, String> props = new HashMap<>();
        for (int i = 0; i < table.length; i += 2) {
            props.put(table[i], table[i + 1]);
        }
        // The id is the type name plus the list's size before this shape is added; the first
        // marker gets the zzx type name followed by 0.
        state.put("id", type + shapes.size());
        // The tag starts as a wrapped null, so its getter returns a wrapper and not null.
        state.put("tag", ObjectWrapper.wrap(null));
        Object delegate = proxy(type, (self, m, a) -> {
            String prop = props.get(m.getName());
            // Dispatch order: unknown or "-" gives defaults, "" removes the state from its list,
            // and a no-argument void infoWindow call marks it shown. Any other one-argument void
            // call stores that argument, and a no-argument call reads the property. Anything else
            // returns null.
            if (prop == null || prop.equals("-")) {
                return null;
            } else if (prop.isEmpty()) {
                shapes.remove(state);
                return null;
            } else if (prop.equals("infoWindow") && a == null && m.getReturnType() == void.class) {
                state.put(prop, true);
                return null;
            } else if (a != null && a.length == 1 && m.getReturnType() == void.class) {
                state.put(prop, a[0]);
                return null;
            }
            return a == null ? state.get(prop) : null;
        });
        // The delegate is kept in the state so tap() can hand the same proxy to the click
        // listener.
        state.put("delegate", delegate);
        shapes.add(state);
        return delegate;
    }

    /** Calls zzb() of the callback interface given (by its name in maps.internal, or whole). */
    static void call(Object callback, String type) throws Exception {
        // A short name such as "zzp" resolves to com.google.android.gms.maps.internal.zzp, while a
        // dotted name is used whole. The public no-argument zzb is then invoked on the callback.
        Class.forName(type.contains(".") ? type : "com.google.android.gms.maps.internal." + type).getMethod("zzb").invoke(callback);
    }
}
