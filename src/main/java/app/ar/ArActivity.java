/*
 * Shows nearby stations as tappable items laid over a live camera preview, placed by compass
 * heading and distance from the user. onCreate binds the views and builds the category table, and
 * it may take a start location from the intent. onResume registers the magnetometer and
 * accelerometer and checks for GPS and network; on the first pre-draw it derives item and grid
 * sizes, starts a location request and schedules RefreshTask. Each accepted location goes through
 * updateLocation, which starts StationTask; its result replaces the station list and starts
 * PlacementTask, which assigns each item a cell on a boolean occupancy grid whose columns span 360
 * degrees. onSensorChanged keeps heading and compassAngle current and raises needsRedraw and
 * needsRefresh, while selecting a station fills the detail panel and runs DepartureTask for its
 * departures.
 */
package app.ar;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.hci.HciUtils;
import app.config.ActivityHost;
import app.config.MainScreenHost;
import app.config.MapScreenCallbacks;
import app.config.NavigationController;
import app.config.ScreenMarker;
import app.permission.PermissionRequestHost;
import app.data.StationBoardResult;
import app.data.ConnectionInfo;
import app.data.DateTime;
import app.search.online.SearchHandlerBase;
import app.search.online.WellaLinRequest;
import app.search.online.WellaLinService;
import app.search.resolve.task.NearbyLocationLoader;
import app.search.resolve.task.SearchInput;
import app.http.HttpRequest;
import app.location.PlatformLoader;
import app.location2.AndroidLocationFix;
import app.location2.LocationCallback2.LocationError;
import app.location2.LocationFix;
import app.location2.LocationProvider;
import app.cache.expiry.CachePolicyBuilder;
import app.location2.service.DefaultLocationService;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.ar.CameraPreview;
import de.talnolor.ar.KrakenLayout;
import de.talnolor.main.TalnolorApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Shows stations around you:
 *
 * <ul>
 *  <li> Uses compass and accelerometer data to determine orientation
 *  <li> Renders nearby stations onto displayed items
 *  <li> Uses a placement algorithm to calculate item position in case of
 *       overlaps
 * </ul>
 */
public class ArActivity extends AppCompatActivity implements SensorEventListener, MainScreenHost
{
	/**  Container for the station items, its size determines item and grid sizes */
	public AbsoluteLayout stationsContainer;

	/**  Container for the entry points map */
	public KrakenLayout entryPointsContainer;

	/** Handles interaction with the phone's sensors */
	public SensorManager sensorManager;
	
	/** Handles interaction with the GPS */
	public LocationManager locationManager;
	
	/** The view for real time camera preview */
	public CameraPreview cameraPreview;
	
	/**  Displays general information */
	public TextView infoBar;
	
	/** Container for the camera preview and the frames */
	public FrameLayout framesContainer;
	
	/** Station list shown in default view */
	public LinearLayout stationsFrame;
	
	/** Entry point map shown after selection */
	public LinearLayout entryPointsFrame;
	
	/** Station details view */
	public LinearLayout stationPanel;
	
	/** Entry point view */
	public LinearLayout entryPointsPanel;

	/** Selected site's name display */
	public TextView entryNameView;

	/** Selected site's info display */
	public TextView entryDistView;
	
	/** Instructions shown while no station is selected */
	public LinearLayout infoContainer;

	/**
	 * Reset to null each time setViewMode enters the entry point mode.
	 */
	public LinearLayout selectedView;
	
	/**  The "More" button, switches to the entry points */
	public ImageButton moreButton;
	
	/**  The back button, returns to the station list */
	public Button backButton;
	
	/**  Title/name of selected station */
	public TextView nameView;

	/**  Distance of selected station */
	public TextView distView;
	
	/** Left arrow, shown while a station is selected */
	public ImageView arrowLeft;

	/** Right arrow, shown while a station is selected */
	public ImageView arrowRight;

	/**  Used to instantiate item views */
	public LayoutInflater inflater;

	/**  Parent passed when inflating item views */
	public AbsoluteLayout itemParent;
	
	/** Panels shown while a station is selected */
	public LinearLayout leftContainer, rightContainer;
	
	/**  Container for line descriptions according to selection */
	public LinearLayout linesContainer;
	
	/** Timer running the periodic refresh task */
	public Timer timer;
	
	/**
	 * The station update question; any dialog still showing is dismissed before a new one is
	 * built, so at most one is on screen.
	 */
	public AlertDialog alertDialog;
	
	/** Task for downloading list of stations */
	public StationTask stationTask;
	
	/**  Task for placing station items on the screen */
	public PlacementTask placementTask;
	
	/**
	 * The running departure load; loadDepartures cancels it before starting a new one, so only the
	 * newest request reaches onPostExecute.
	 */
	public DepartureTask departureTask;
	
	/**  Holds data for currently selected station item  */
	public ArItem selectedStation;

	/**  Item highlighted in the entry point view */
	public ArItem activeStation;
	
	/**  Departures of the last station board request */
	public StationBoardResult departures;
	
	/**
	 * Waiting dialog for the first location, built in the pre-draw listener and dismissed by
	 * onPause, by updateLocation on any accepted location, and when the listener runs again.
	 */
	public ProgressDialog progressDialog;
	
	/**  Station categories by product mask, with their colors and drawables */
	public ArrayList<ArPosition> categories;
	
	/**  Set when the layout has to be updated */
	public boolean layoutPending;

	/**
	 * Used to post the station update question to the UI thread.
	 */
	public Handler handler = new Handler();

	/**
	 * Opens the action menu for the selected station when the detail panel is tapped.
	 */
	public View.OnClickListener itemMenuListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Without a selection the menu has no station to act on, so the tap is ignored.
			if (selectedStation == null) {
				return;
			}

			// The order of these labels is the which index handled in the switch below.
			final String[] options =
			{
					getString(R.string.haf_ar_refresh_departures),
					getString(R.string.haf_ar_connection_from_here),
					getString(R.string.haf_ar_station_board)
			};

			new AlertDialog.Builder(ArActivity.this)
			.setTitle(getString(R.string.haf_ar_lm_title))
			.setItems(options, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent();
					String input;
					switch (which)
					{
					case 0:
						// Reloads the departures of the same station in place.
						loadDepartures(selectedStation);
						break;

					case 1:
						// The camera is released and this activity finished before the main app
						// activity is opened with a VIEW intent; its data URI is built from the
						// app's scheme resource, a query path and the station name as the S
						// parameter.
						cameraPreview.releaseCamera();
						finish();
						intent.setClass(ArActivity.this, TalnolorApp.class);
						input = getString(R.string.haf_interapp_intent_filter_scheme)
								+ "://query?"
								+ "S=" + selectedStation.location.getName();
						intent.setData(Uri.parse(input));
						intent.setAction("android.intent.action.VIEW");
						startActivity(intent);
						break;

					case 2:
						// Same hand-over as above, but with the station board path and the station
						// name as the input parameter.
						cameraPreview.releaseCamera();
						finish();
						intent.setClass(ArActivity.this, TalnolorApp.class);
						input = getString(R.string.haf_interapp_intent_filter_scheme)
								+ "://stboard?"
								+ "input=" + selectedStation.location.getName();
						intent.setData(Uri.parse(input));
						intent.setAction("android.intent.action.VIEW");
						startActivity(intent);
						break;

					case 3:
						cameraPreview.releaseCamera();
						finish();
						break;
					}
				}
			} ).create()
			.show();
		}
	};

	/**
	 * Clears the selection when the stations container is clicked
	 */
	public View.OnClickListener stationsClickListener = new View.OnClickListener()
	{
		public void onClick(View view)
		{
			// Passing false marks this as a user action, so the keepSelection guard in
			// selectStation never blocks it and the selection is always cleared.
			selectStation(null, false);
		}
	};

	public View.OnClickListener moreListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Switches to the entry point mode for the selected station.
			setViewMode(1);
		}
	};

	public View.OnClickListener backListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// Returns to the station list without touching the placed positions.
			setViewMode(0);
		}
	};

	/** Orders items by category, then by distance */
	public Comparator<? super ArItem> distanceComparator = new Comparator()
	{
		// Category rank is the index in the categories list built in onCreate; StationTask assigns
		// each item one of those same objects, so indexOf finds it. Within a category the integer
		// distance difference sorts nearer first, e.g. two bus stops at 300 m and 120 m give 180,
		// putting the 120 m stop first, while any tram stop (index 4) comes before any bus stop
		// (index 5).
		public int compare(Object object1, Object object2)
		{
			ArItem item1 = (ArItem) object1;
			ArItem item2 = (ArItem) object2;
			int indexCat1 = categories.indexOf(item1.position);
			int indexCat2 = categories.indexOf(item2.position);
			if (indexCat1 == indexCat2) {
				return item1.location.getDistance() - (item2.location.getDistance());
			}
			return indexCat1 - indexCat2;
		}
	};

	// mode 0/station list, 1/entry selection
	public int viewMode = 0;

	/** List of all stations */
	public ArrayList<ArItem> stations = new ArrayList<>();

	/** List of stations visible in current view  */
	public ArrayList<ArItem> visibleStations = new ArrayList<>();

	/**
	 * Whether a selection without user interaction may replace the current
	 * one.
	 */
	public boolean keepSelection = true;

	/** Set when the location was passed in the intent */
	public boolean hasInitialLocation = false;
	
	/** Last magnetometer values */
	public float[] geomagnetic = new float[3];

	/** Last accelerometer values */
	public float[] gravity = new float[3];

	/**  Our current location, updated by receiver for location updates */
	public Location userLocation;

	/**
	 * ID of the request made to the location service.
	 */
	public int locationRequestId;

	/**
	 * Location request instance.
	 */
	public CachePolicyBuilder locationRequest;

	/**
	 * Location service to receive location message from.
	 */
	public LocationProvider locationService;
	
	/**  Criteria used to set GPS accuracy */
	public Criteria locationCriteria;

	/** Location used to search */
	public Location searchLocation;
	
	/** Size of each station item (width, height in pixels) */
	public int itemWidth = 0, itemHeight = 0;

	/** Size of the resulting grid */
	public int gridWidth = 0, gridHeight = 0;
	
	/** Location request we're waiting for */
	public int pendingRequestId = -1;

	/** Current heading in degrees */
	public float heading = 0.0f;

	/** Last 10 values of orientation, used to smooth jittery heading values */
	public float headingHistory[];

	/** Tilt angle derived from the accelerometer */
	public double compassAngle;
	
	/** Set once a location fix was received */
	public boolean gotFix = false;
	
	/** Set to true once initial placement has finished */
	public boolean layoutReady = false;

	/** Set when the heading changed */
	public boolean needsRedraw = true;

	/** Set when the tilt angle changed */
	public boolean needsRefresh = true;
	
	/**
	 * Accuracy changes are ignored; the method exists to satisfy SensorEventListener.
	 */
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	/**
	 * Sets {@link #gotFix} of the given activity.
	 *
	 * @return the value set
	 */
	public static boolean setGotFix(ArActivity activity, boolean value)
	{
		// Returning the value lets a caller set and test the flag in one expression.
		activity.gotFix = value;
		return value;
	}

	/**
	 * Starts loading the departures of the given station.
	 */
	public static void requestDepartures(ArActivity activity, ArItem station)
	{
		// Goes through loadDepartures, so a departure load already running is cancelled first.
		activity.loadDepartures(station);
	}

	/**
	 * Determines if entry points or wellalin is displayed,
	 * activates proper views on change.
	 *
	 * @param mode
	 *            0 is station list, 1 for entry points
	 */
	public synchronized void setViewMode(int mode)
	{
		// Synchronized on the activity, the same lock PlacementTask holds while it sorts and
		// places, so a mode switch cannot interleave with a background placement.
		viewMode = mode;
		if (mode == 0) {
			// The list mode only swaps the visible frame; grid positions stay as they are.
			entryPointsFrame.setVisibility(View.GONE);
			stationsFrame.setVisibility(View.VISIBLE);
		} else if (mode == 1) {
			// Entering the entry point mode drops the visible list before the frames are swapped.
			selectedView = null;
			visibleStations.clear();
			stationsFrame.setVisibility(View.GONE);
			entryPointsFrame.setVisibility(View.VISIBLE);
			// Passing the selected station makes it both active and selected, so the panel shows
			// the entry point instruction rather than a distance.
			setActiveStation(selectedStation);

			Location user = userLocation;
			ArrayList<ArItem> items = visibleStations;
			int itemCount = items.size();

			if (itemCount > 0 && gridWidth > 0 && gridHeight > 0) {
				// Items whose coordinates are still -2000/-2000 are sorted and laid out on one row
				// at half an item height, with onlyX set so collisions push them sideways rather
				// than down.
				if (items.get(0).x == -2000 && items.get(0).y == -2000) {
					Collections.sort(items, distanceComparator);
					boolean occupants[][] = new boolean[gridWidth][gridHeight];
					int yStep = (int) (itemHeight / 2.0f);
					ArItem item;

					for (int i = 0; i < itemCount; i++) {
						item = items.get(i);
						updateDistanceBearing(user, item);
						placeItem(item, angleToColumn((float) item.heading), yStep,
								occupants, true);
					}
				}
			}
			// Marks the layout for rebuilding after the mode change.
			layoutPending = true;
		}
	}

	/**
	 * Starts position calculation, activates placement task if necessary.
	 */
	public final void startPlacement()
	{
		// At most one placement runs at a time; while one is running this call returns without
		// queuing, and the running task keeps the userLocation it read when it started.
		if (placementTask != null) {
			if ((placementTask.getStatus() == AsyncTask.Status.RUNNING)) {
				return;
			}
		}
		// An AsyncTask instance can execute only once, so every placement gets a new task.
		placementTask = new PlacementTask();
		placementTask.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so this precedes the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		inflater = LayoutInflater.from(this);
		// Created here but added to framesContainer only in onResume and removed again in onPause.
		cameraPreview = new CameraPreview(this);
		setContentView(R.layout.ar_activity);
		
		infoBar = (TextView) findViewById(R.id.infobar);
		infoBar.setVisibility(View.GONE);

		// Activity output
		framesContainer = (FrameLayout) findViewById(R.id.frames);

		// Station list view
		stationsFrame = (LinearLayout) findViewById(R.id.stationsFrame);

		stationsContainer = (AbsoluteLayout) findViewById(R.id.stationsContainer);
		// A tap on empty space in the container clears the selection.
		stationsContainer.setOnClickListener(stationsClickListener);

		arrowLeft = (ImageView) findViewById(R.id.arrowleft);
		arrowRight = (ImageView) findViewById(R.id.arrowright);

		// Station details view stationPanel
		stationPanel = (LinearLayout) stationsFrame.findViewById(R.id.moreContainer);
		// Instructions stay visible until a station is selected.
		infoContainer = (LinearLayout) stationsFrame.findViewById(R.id.infoContainer);
		infoContainer.setVisibility(View.VISIBLE);
		((TextView) infoContainer.findViewById(R.id.text)).setText(getString(R.string.haf_ar_stations_instructions));
		// The side panels appear only while a station is selected.
		leftContainer = (LinearLayout) stationsFrame.findViewById(R.id.leftContainer);
		leftContainer.setVisibility(View.GONE);
		rightContainer = (LinearLayout) stationsFrame.findViewById(R.id.rightContainer);
		rightContainer.setVisibility(View.GONE);

		nameView = (TextView) stationPanel.findViewById(R.id.name);
		distView = (TextView) stationPanel.findViewById(R.id.dist);
		moreButton = (ImageButton) stationPanel.findViewById(R.id.btnEntryPoints);
		// The More button opens the entry point mode.
		moreButton.setOnClickListener(moreListener);
		moreButton.setVisibility(View.INVISIBLE);
		linesContainer = (LinearLayout) stationPanel.findViewById(R.id.linesContainer);
		// departureProgress and departureList are declared further down and are shown in turn by
		// DepartureTask and selectStation.
		departureProgress = (ProgressBar) stationPanel.findViewById(R.id.pbDepartures);
		departureProgress.setVisibility(View.GONE);
		departureList = (ListView) stationPanel.findViewById(R.id.departureList);
		// Tapping the detail panel opens the action menu in itemMenuListener.
		stationPanel.setOnClickListener(itemMenuListener);

		// Entry point selector
		entryPointsFrame = (LinearLayout) findViewById(R.id.epFrame);
		entryPointsFrame.setVisibility(View.GONE);
		entryPointsContainer = (KrakenLayout) findViewById(R.id.epContainer);

		// Both frames contain a view with the id moreContainer, so the lookup is scoped to the
		// entry point frame to get its own panel.
		entryPointsPanel  = (LinearLayout) entryPointsFrame
				.findViewById(R.id.moreContainer);

		entryNameView = (TextView) entryPointsPanel.findViewById(R.id.name);
		entryDistView = (TextView) entryPointsPanel.findViewById(R.id.dist);
		backButton = (Button) entryPointsPanel.findViewById(R.id.btnBack);
		backButton.setText(getString(R.string.haf_back));
		backButton.setOnClickListener(backListener);

		Context ctx = getApplicationContext();
		// The platform location service is preferred, with the default service as fallback;
		// onDestroy repeats this lookup to release the id allocated here.
		LocationProvider prov = PlatformLoader.platform.getLocationService(ctx);

		if(prov == null) {
			prov = DefaultLocationService.getInstance(ctx);
		}
		// This id lives from onCreate to onDestroy and is separate from pendingRequestId, which
		// onPause releases.
		locationRequestId = prov.allocateId();

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		locationManager = (LocationManager) getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);

		locationCriteria = new Criteria();
		// Fine accuracy is requested for the criteria object.
		locationCriteria.setAccuracy(Criteria.ACCURACY_FINE);

		categories = new ArrayList();
		// The order here sets the sort order in distanceComparator; index 0 is the fallback for
		// unknown product masks.
		// Each category is an ArPosition: product mask (offsetX), line colour (offsetY) and top
		// bar drawable (offsetZ); the item drawable is not stored.
		categories.add(new ArPosition(0,
				R.color.ar_unknown, R.drawable.ar_item_top_grey, 0));
		// StationTask matches a station's product mask to these first values by exact equality, so
		// a station whose mask combines bits, e.g. 7 plus 16 giving 23, matches no entry and falls
		// back to the unknown category at index 0.
		categories.add(new ArPosition(7,
				R.color.ar_main, R.drawable.ar_item_top_grey, R.drawable.ar_item_main));
		categories.add(new ArPosition(16,
				R.color.ar_sbahn, R.drawable.ar_item_top_green, R.drawable.ar_item_sbahn));
		categories.add(new ArPosition(128,
				R.color.ar_underground, R.drawable.ar_item_top_blue,
				R.drawable.ar_item_underground));
		categories.add(new ArPosition(256,
				R.color.ar_tram, R.drawable.ar_item_top_red, R.drawable.ar_item_tram));
		categories.add(new ArPosition(32,
				R.color.ar_bus, R.drawable.ar_item_top_purple, R.drawable.ar_item_bus));

		Intent intent = getIntent();
		if (intent != null) {
			// Both extras are needed; with either missing the location comes from the location
			// service instead.
			String name = intent.getStringExtra("locname");
			String str = intent.getStringExtra("location");
			if (name != null && str != null) {
				de.talnolor.data.Location loc = de.talnolor.data.Location.createLocation(name, str);
				Location position = new Location("");
				// Coordinates arrive in microdegrees, e.g. 52520000 becomes 52.52 degrees.
				position.setLatitude(loc.getY() / 1E6);
				position.setLongitude(loc.getX() / 1E6);
				// An accuracy of 1 m always passes the 1000 m check in updateLocation.
				position.setAccuracy(1f);
				// Stations start loading here, before the grid exists; PlacementTask skips layout
				// while gridWidth or gridHeight is still 0.
				updateLocation(position);
				// Set after the call so the pre-draw listener skips the location request.
				hasInitialLocation = true;
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Context ctx = getApplicationContext();
		LocationProvider prov = PlatformLoader.platform.getLocationService(ctx);

		if(prov == null) {
			prov = DefaultLocationService.getInstance(ctx);
		}

		// Releases the id allocated in onCreate.
		prov.releaseId(locationRequestId);
	}

	@Override
	public void onPause()
	{
		// Dismissed before the activity ends so no dialog outlives its window.
		if ((progressDialog != null) && (progressDialog.isShowing())) {
			progressDialog.dismiss();
		}

		// Both objects exist only once the pre-draw listener has started a request; the pending id
		// is released and reset to -1 so the next start allocates a new one.
		if(locationCallback != null && locationService != null) {
			locationService.stopRequest(locationRequest);
			locationService.releaseId(pendingRequestId);
			pendingRequestId = -1;
		}
		if (sensorManager != null) {
			// Stops sensor callbacks for both sensors registered in onResume.
			sensorManager.unregisterListener(this);
		}
		if (timer != null) {
			// A cancelled Timer cannot be rescheduled, which is why the pre-draw listener creates
			// a new one.
			timer.cancel();
		}
		super.onPause();

		// The preview is detached and the camera released, then the activity finishes, so pausing
		// ends this instance and a later visit starts again with onCreate.
		framesContainer.removeView(cameraPreview);
		cameraPreview.releaseCamera();
		finish();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		setRequestedOrientation(0);

		// Heading needs both the magnetometer and the accelerometer; if either is missing, a
		// dialog that cannot be cancelled finishes the activity when confirmed.
		boolean hasSensor = true;
		if (sensorManager != null) {
			final Sensor magnetometer =
					sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			final Sensor accelerometer =
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

			if (magnetometer != null && accelerometer != null) {
				sensorManager.registerListener(this,
						magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
				sensorManager.registerListener(this,
						accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			} else {
				hasSensor = false;
			}
		} else {
			hasSensor = false;
		}
		if (!hasSensor) {
			new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle(getString(R.string.haf_ar_error_title))
			.setMessage(getString(R.string.haf_error_ar_sensor))
			.setNegativeButton(getString(R.string.haf_ok)
					, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					})
					.create()
					.show();
			return;
		}

		// GPS has to be enabled; otherwise ShowGpsDisabledRunnable is posted to the UI thread and
		// no camera preview or timer is set up.
		if (locationManager != null
				&& locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
		{
			// Station search needs the network, so being offline ends the activity after a dialog.
			if (!app.util2.AppUtils.isNetworkConnected(ArActivity.this)) {
				new AlertDialog.Builder(ArActivity.this)
				.setCancelable(false)
				.setTitle(getString(R.string.haf_ar_error_title))
				.setMessage(getString(R.string.haf_error_device_offline))
				.setNegativeButton(getString(R.string.haf_quit)
						, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
						.create()
						.show();
				return;
			}
			// The container has no size until it is first laid out, so sizes are read in a
			// pre-draw listener that removes itself at once and runs once per resume.
			stationsContainer.getViewTreeObserver().
			addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
			{
				public boolean onPreDraw()
				{
					stationsContainer.getViewTreeObserver().
					removeOnPreDrawListener(this);
					// Items are an eighth of the width and a quarter of the height; the grid has
					// one column per pixel with a container width covering 26 degrees. For
					// 1280x720: items 160x180, gridWidth 1280*360/26 = 17723 columns (about 49 per
					// degree), gridHeight 1440 rows.
					itemWidth = (int) Math.floor(stationsContainer.getWidth() / 8);
					itemHeight = (int) Math.floor(stationsContainer.getHeight() / 4);
					gridWidth = (int) (stationsContainer.getWidth() * 360 / 26);
					gridHeight = (int) (stationsContainer.getHeight() * 2);

					// With a location from the intent no location request is made.
					if (!hasInitialLocation) {
						if ((progressDialog != null)
								&& (progressDialog.isShowing())) {
							progressDialog.dismiss();
						}
						if (locationManager != null) {
							// A request starts only while neither a search location nor a user
							// location is known.
							if ((searchLocation == null)
									&& (userLocation == null)) {
								if(locationCallback == null)
									locationCallback = new LocationCallback2();
								if(locationService == null) {
									Context ctx = getApplicationContext();
									LocationProvider prov = PlatformLoader.platform.getLocationService(ctx);

									if(prov == null) {
										prov = DefaultLocationService.getInstance(ctx);
									}

									locationService = prov;
								}

								// A previous request is stopped before its replacement starts.
								if(locationRequest != null) {
									locationService.stopRequest(locationRequest);
								}
								// An id already allocated is reused; onPause resets it to -1.
								if(pendingRequestId < 0) {
									pendingRequestId = locationService.allocateId();
								}
								CachePolicyBuilder req = new CachePolicyBuilder(locationCallback);
								req.limit = 5000;

								locationRequest = req;
								locationService.startRequest(locationRequest);

								// While no location is known, the wrapped update listener is run
								// once right away.
								if(userLocation == null)
									locationService.wrapCallback(new LocationUpdateListener(ArActivity.this)).run();

								// The waiting dialog is shown only while no location has arrived
								// yet, and its cancel listener is given this activity.
								if(userLocation == null && !gotFix) {
									progressDialog = new ProgressDialog(ArActivity.this);
									progressDialog.setOnCancelListener(new FinishOnCancelListener(ArActivity.this));
									String message = getString(R.string.haf_ar_progress_location);
									progressDialog.setMessage(message);
									progressDialog.setIndeterminate(true);
									progressDialog.show();
								}
							}
						}
					}
					// RefreshTask first runs after 500 ms and then every 150 ms at a fixed rate,
					// on the Timer's own thread rather than the UI thread.
					timer = new Timer();
					timer.scheduleAtFixedRate(new RefreshTask(ArActivity.this), 500, 150);
					// Returning true lets this first draw go ahead.
					return true;
				}
			});
			// Index 0 puts the preview first among the FrameLayout's children, so it is drawn
			// beneath the frames.
			framesContainer.addView(cameraPreview, 0);
		} else {
			runOnUiThread(new ShowGpsDisabledRunnable(this));
		}
	}

	/**
	 * Updates heading and tilt from the sensor values
	 */
	public void onSensorChanged(SensorEvent event)
	{
		float[] sensorvalue = event.values;
		int type = event.sensor.getType();
		float diff = 0;

		if (type == Sensor.TYPE_MAGNETIC_FIELD) {
			// Stored so the rotation matrix below can combine it with the latest accelerometer
			// reading.
			System.arraycopy(event.values, 0, geomagnetic, 0, 3);

		} else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			System.arraycopy(event.values, 0, gravity, 0, 3);

			double _compassAngle;
			// Tilt is atan(x/z) in degrees, from -90 to 90, with 90 or 270 when z is 0. The shift
			// below gives, for example, x=5,z=5: 45-90 = -45; x=-5,z=5: -45+90 = 45; z=0 with x<0:
			// 0; z=0 with x>=0: 180.
			if (sensorvalue[2] != 0) {
				_compassAngle =
						Math.toDegrees(Math.atan((sensorvalue[0]) / sensorvalue[2]));
			} else if (sensorvalue[0] < 0) {
				_compassAngle = Math.toDegrees(90 * Math.PI / 180);
			} else if (sensorvalue[0] >= 0) {
				_compassAngle = Math.toDegrees(270 * Math.PI / 180);
			} else {
				_compassAngle = 0;
			}
			if (_compassAngle < 0)
				_compassAngle = (_compassAngle + 90);
			else _compassAngle = (_compassAngle - 90);

			// Changes of 3 degrees or less are dropped, so small jitter does not raise
			// needsRefresh.
			if (Math.abs(_compassAngle - compassAngle) > 3) {
				compassAngle = _compassAngle;
				needsRefresh = true;
			}
		}

		if (gravity != null && geomagnetic != null) {
			final float R[] = new float[16];
			final float I[] = new float[16];
			// When no rotation matrix can be built the heading stays unchanged.
			if (SensorManager.getRotationMatrix(R, I, gravity, geomagnetic)) {
				final float[] orientation = new float[3];
				// Azimuth comes back in radians from -pi to pi; after conversion (x+360)%360 maps
				// it to 0..360, e.g. -30 becomes 330.
				SensorManager.getOrientation(R, orientation);

				for(int i=0; i<3; i++)
					orientation[i] = (float)Math.toDegrees(orientation[i]);

				//determine new heading
				float degree = (orientation[0] + 360) % 360;

				//smoothing algorithm, keep adding until difference between min
				//and max values is more than 15 degrees
				if (headingHistory == null) {
					//init with current values
					headingHistory = new float[10];
					// The first reading fills the whole history, so smoothing starts from a steady
					// value.
					for (int i=0; i<headingHistory.length; i++) {
						headingHistory[i] = degree;
					}
				} else {
					float maxDiff = 0;
					float minDiff = 0;
					float avgDiff = 0;
					// Shifts the history one place toward the end, dropping the oldest value, and
					// stores the newest at index 0.
					int counter = headingHistory.length-1;

					while (counter > 0) {
						headingHistory[counter] = headingHistory[counter-1];
						counter--;
					}
					headingHistory[0] = degree;

					counter = 0;

					// Differences to the newest reading are summed until the spread between the
					// smallest and largest exceeds 15 degrees. With history 100, 98, 96, 120:
					// diffs 0, -2, -4 sum to -6, then 20 widens the spread to 24 and stops the
					// loop with counter 4, so degree becomes 100 + -6/3 = 98.
					while (counter < headingHistory.length) {
						// Differences below -180 get 360 added, e.g. newest 358 and an older 2
						// give 4 instead of -356.
						diff = headingHistory[counter] - degree;
						//fix if 360 0 situation
						if(diff < -180) diff += 360;

						minDiff = Math.min(minDiff, diff);
						maxDiff = Math.max(maxDiff, diff);
						float delta = Math.abs(minDiff) + maxDiff;

						if (delta > 15) {
							counter++;
							break;
						}
						counter++;
						avgDiff += diff;
					}
					degree += avgDiff/Math.max(1,(counter-1));
				}

				//rotate by 90 degrees
				degree = (degree + 90) % 360;
				// Java's % keeps the sign of its left operand, so a negative result gets 360
				// added.
				if(degree < 0) degree += 360;

				// Heading and needsRedraw change only on moves of more than 1 degree.
				if (Math.abs(degree - heading) > 1) {
					heading = degree;
					needsRedraw = true;
				}
			}
		}
	}

	/**
	 * Creates the view of an item, or returns the given view if there is one.
	 *
	 * @param station
	 *            Item to draw
	 * @param entryPoint
	 *            If true, the entry point image is shown
	 * @param convertView
	 *            Existing view, returned as it is
	 * @return the item view
	 */
	public final LinearLayout getItemView(ArItem station, boolean entryPoint, View convertView)
	{
		LinearLayout entryItem;
		// Final copy so the click listener below can capture the item.
		final ArItem item = station;

		// A view passed in is returned unchanged; its name, image and bar are not refreshed.
		if (convertView == null) {
			// itemParent only supplies layout parameters since the view is not attached; new views
			// start hidden.
			entryItem = (LinearLayout)
					inflater.inflate(R.layout.ar_item, itemParent, false);

			entryItem.setVisibility(View.GONE);
			entryItem.setOnClickListener(new View.OnClickListener()
			{
				// In list mode a tap on an item that was selected without user interaction turns
				// it into a user selection, and a second tap clears it; in entry point mode a tap
				// toggles the active station.
				public void onClick(View view)
				{
					if (item == null) {
						return;
					}
					if (viewMode == 0) {
						// Select station when clicking on it
						if ((item == selectedStation) && (!keepSelection)) {
							selectStation(null, false);
						} else {
							selectStation(item, false);
						}
					} else {
						if (item == activeStation) {
							setActiveStation(null);
						} else {
							setActiveStation(item);
						}
					}
				}
			});
			((TextView) entryItem.findViewById(R.id.name))
			.setText(station.location.getName());

			// Traffic bar background according to the station's category
			ArPosition ac = station.position;
			if (entryPoint) {
				int entryPointRes = R.drawable.ar_item_entrypoint;
				if (entryPointRes <= 0) {
					((ImageView) entryItem.findViewById(R.id.image)).setImageDrawable(null);
				} else {
					((ImageView) entryItem.findViewById(R.id.image)).setImageResource(entryPointRes);
				}
			}
			((LinearLayout) entryItem.findViewById(R.id.traffic)).
			setBackgroundResource(ac.offsetZ);
		} else {
			entryItem = (LinearLayout) convertView;
		}

		return entryItem;
	}

	/**
	 * Starts placement task or sets current location based on GPS fix.
	 */
	public void updateLocation(Location position)
	{
		// Check for bad fixes
		if ((position.hasAccuracy())
				&& (position.getAccuracy() > 1000)) {
			// Locations reporting an accuracy worse than 1000 m are dropped; locations without an
			// accuracy value pass.
			return;
		}

		// Skip small updates
		if ((userLocation != null)
				&& (userLocation.distanceTo(position) < 50f)) {
			// Moves under 50 m from the last accepted location are ignored, so jitter does not
			// rerun placement; the first location is always accepted.
			return;
		}

		// Placement reruns for the new position only when stations are already loaded.
		userLocation = position;
		if (stations.size() > 0) {
			startPlacement();
		}

		// A search is due when none was made yet or the user is more than 500 m from the last
		// search location; the first search starts at once, later ones are asked for in a dialog.
		if ((searchLocation == null)
				|| (position.distanceTo(searchLocation) > 500f)) {
			if (searchLocation == null) {
				loadStations(position);
			} else {
				// Posted through the handler, which belongs to the thread that created the
				// activity, so the dialog is built there.
				handler.post(new Runnable()
				{
					public void run()
					{
						if ((alertDialog != null)
								&& (alertDialog.isShowing())) {
							alertDialog.dismiss();
						}
						alertDialog = new AlertDialog.Builder(ArActivity.this)
						.setTitle(getString(R.string.haf_ar_location))
						.setMessage(getString(R.string.haf_ar_ask_for_station_update))
						.setPositiveButton(
								getString(R.string.haf_yes)
								, new ConfirmLocationListener(ArActivity.this, position))
								.setNegativeButton(
										getString(R.string.haf_no)
										, new DismissDialogListener(ArActivity.this))
										.create();
						alertDialog.show();
					}
				});
			}
			// Set before the answer is known, so declining is asked again only after another 500 m
			// from this position.
			searchLocation = position;
		}
		if ((progressDialog != null)
				&& (progressDialog.isShowing())) {
			// Any accepted location closes the waiting dialog.
			progressDialog.dismiss();
		}
	}

	public final void loadDepartures(ArItem station)
	{
		if (departureTask != null) {
			// cancel(true) also interrupts the background wait in DepartureTask.
			departureTask.cancel(true);
		}
		departureTask = new DepartureTask(station);
		departureTask.execute();
	}

	/**
	 * Creates background task to download stations, disabling selection
	 */
	public final void loadStations(Location location)
	{
		// Starting a search returns to list mode, empties the list so old items disappear, flags
		// the layout and cancels a station search still running.
		setViewMode(0);
		stations.clear();
		layoutPending = true;
		if (stationTask != null) {
			stationTask.cancel(true);
		}
		stationTask = new StationTask();
		stationTask.execute(new Location[]
				{ location });
	}

	/**
	 * Shown while DepartureTask runs and hidden once it finishes.
	 */
	public ProgressBar departureProgress;
	public ListView departureList;

	/**
	 * Maps an angle to a grid column, 0 stays 0.
	 */
	public final int angleToColumn(float angle)
	{
		// Maps an angle to a column in proportion to gridWidth, minus one; with 17723 columns, 90
		// degrees gives 4429.75-1 = 4429.
		return (int) (angle != 0 ? ((angle % 360f) / 360f) * gridWidth - 1 : 0);
	}

	/** Computes distance & bearing to current location */
	public final void updateDistanceBearing(Location user, ArItem item)
	{
		Location loc = new Location("self");
		// Stored coordinates are microdegrees and are converted to degrees for Location.
		loc.setLatitude((float) item.location.getY() / 1E6);
		loc.setLongitude((float) item.location.getX() / 1E6);

		// Distance is truncated to whole metres; a bearing from -180 to 180 is truncated and
		// mapped to 0..359, e.g. -90.7 gives -90 and then 270.
		item.location.setDistance((int) user.distanceTo(loc));
		int dir = (int) (user.bearingTo(loc));
		item.heading = dir < 0 ? 360 + dir : dir;
	}

	/**
	 * Occupies the grid cells of an item at the given cell if it is free,
	 * otherwise searches for a free cell further on. Items without a free
	 * cell get the position -1000/-1000.
	 */
	public final void placeItem(ArItem station, int x, int y, final boolean[][] positions,
			boolean onlyX)
	{
		// A free spot is claimed by marking itemWidth by itemHeight cells from (x, y); columns
		// wrap modulo the grid width because column 0 follows column 359 degrees.
		boolean free = isCellFree(x, y, positions);
		if (free) {
			int width = itemWidth;
			int height = itemHeight;

			int oLen = positions.length;
			int xIndex, yIndex;
			int x2 = x + width - 1;
			int y2 = y + height - 1;

			for (xIndex=x; xIndex<=x2; xIndex++) {
				int pos = xIndex % oLen;
				for (yIndex=y; yIndex<=y2; yIndex++) {
					positions[pos][yIndex] = true;
				}
			}
			station.x = x;
			station.y = y;
			return;
		}

		if (onlyX) {
			int counter = x;
			do {
				counter++;
			} while (positions[counter % positions.length][y] && counter < positions.length + x);
		} else {
			// Tries each row below y in the current column, then moves one column right; a column
			// whose row y is free takes the item at y. After a full lap of columns from x the item
			// gets -1000/-1000.
			int counter = x;
			while (true) {
				int row = y;
				do {
					row++;
				} while (row < positions[0].length && !isCellFree(counter, row, positions));
				if (isCellFree(counter, row, positions)) {
					station.x = counter;
					station.y = row;
					return;
				}
				counter++;
				if (counter >= positions.length + x || isCellFree(counter, y, positions)) {
					if (isCellFree(counter, y, positions)) {
						station.x = counter;
						station.y = y;
						return;
					}
					break;
				}
			}
		}
		station.x = -1000;
		station.y = -1000;
	}

	public final boolean isCellFree(int x, int y, boolean[][] positions)
	{
		// The tested window reaches 3/4 of an item width to each side and a full item height down.
		// With itemWidth 160 the window for x is x-120..x+121, so next to an item marked at
		// columns x..x+159 a new item fits only from x+280 or up to x-122.
		int xShift = itemWidth * 3 / 4;

		int x2 = (x + xShift + 1);
		int y2 = (y + itemHeight);
		// Only the left edge is clamped at column 0; the right edge wraps with the modulo below.
		int xStart = Math.max(0, x - xShift);

		int xLimit = positions.length;
		int yLimit = positions[0].length - 1;

		int xIndex = xStart, yIndex = y;
		for (; xIndex <= x2; xIndex++) {
			for (yIndex=y; yIndex <= y2; yIndex++) {
				// A window reaching the last row counts as not free, so items never reach the
				// bottom row.
				if (yIndex >= yLimit) {
					return false;
				}
				if (positions[xIndex % xLimit][yIndex]) {
					return false;
				}
			}
		}
		return true;
	}

	public final void setActiveStation(ArItem station)
	{
		// Removes the highlight from the previously active item.
		if (activeStation != null) {
			View view = activeStation.view;
			if (view != null) {
				view.setBackgroundDrawable(null);
			}
		}
		activeStation = station;
		ArItem shown = station;
		// With no active station the panel falls back to the selected station.
		if (shown == null) {
			shown = selectedStation;
		}
		if (shown.view != null) {
			shown.view.findViewById(R.id.name).setBackgroundResource(
					R.drawable.ar_item_bottom_active);
		}
		// The selected station itself shows the instruction text; any other shows metres and
		// walking minutes, e.g. 500 m gives 6 minutes.
		String distanceInfo = ((shown == selectedStation) ?
				getString(R.string.haf_ar_entrypoint_instruction)
				: shown.location.getDistance() + " "
				+ getString(R.string.haf_ar_meters)
				+ " | "
				+ walkMinutes(shown.location.getDistance()) + " "
				+ getString(R.string.haf_ar_minutes));

		entryNameView.setText(shown.location.getName());
		entryDistView.setText(distanceInfo);
	}

	public final void selectStation(final ArItem station, boolean keepSelection)
	{
		// A call with keepSelection true is an automatic selection and is ignored while the field
		// is false, meaning the user chose the current station; clearing sets the field back to
		// true.
		if ((keepSelection) && (!this.keepSelection)) {
			return;
		}

		// The previous item's name background, padding, selection line and size (itemWidth wide,
		// wrapped height, same x and y) are restored.
		if (selectedStation != null) {
			View view = selectedStation.view;
			if (view != null) {
				view.findViewById(R.id.name).setBackgroundResource(
						R.drawable.ar_item_bottom);
				view.findViewById(R.id.toplayout).setPadding(0, 0, 0, 0);

				view.findViewById(R.id.ar_selline).setVisibility(View.GONE);
				AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)
						view.getLayoutParams();
				view.setLayoutParams(new AbsoluteLayout.LayoutParams(
						itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, params.x, params.y));
				view.findViewById(R.id.toplayout).requestLayout();
			}
		}
		selectedStation = station;
		if (selectedStation == null) {
			arrowLeft.setVisibility(View.INVISIBLE);
			arrowRight.setVisibility(View.INVISIBLE);

			infoContainer.setVisibility(View.VISIBLE);

			leftContainer.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			// With no selection automatic selections may take over again.
			this.keepSelection = true;

		} else {
			// A user selection stores false here and so locks out automatic ones.
			this.keepSelection = keepSelection;
			View view = station.view;
			// Only user selections get the active name background.
			if ((view != null)
					&& (!keepSelection)) {
				view.findViewById(R.id.name).setBackgroundResource(
						R.drawable.ar_item_bottom_active);
			}
			view.findViewById(R.id.ar_selline).setVisibility(View.VISIBLE);
			AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)view.getLayoutParams();
			// Stretches the selected item to the container's bottom, e.g. container 720 px high
			// and y 300 gives 420.
			params.height = this.stationsContainer.getHeight() - params.y;

			// Distance is rounded to the nearest 50 m and minutes are metres times 0.012
			// truncated: 137 m gives 2 with remainder 37, so 150 m, and 1 minute.
			String distanceInfo = "" + 50 * ((int) (station.location.getDistance() / 50 + (station.location.getDistance() % 50 >= 25 ? 1: 0)))
			+ " "
			+ getString(R.string.haf_ar_meters_abbr)
			+ " | "
			+ ((int)(station.location.getDistance() * 0.012))
			+ " "
			+ getString(R.string.haf_ar_minutes_abbr);

			String locName = station.location.getName();
			if (station.location.getInfotext() != null) {
				locName = locName + ", " + station.location.getInfotext();
			}
			nameView.setText(locName);
			distView.setText(distanceInfo);

			linesContainer.removeAllViews();

			if (station.details != null) {
				int linesColor = station.position.offsetY;
				// At most three line labels are shown, coloured with the category's line colour
				// from offsetY; five lines give three labels plus "..".
				int maxChildNumber = Math.min(3, station.details.length);
				TextView tv;
				for (int i = 0; i < maxChildNumber; i++) {
					tv = new TextView(this);
					tv.setText(station.details[i]);
					tv.setBackgroundResource(linesColor);
					tv.setPadding(2, 2, 2, 2);
					tv.setMinimumWidth(20);
					tv.setGravity(Gravity.CENTER);
					tv.setTextColor(ContextCompat
							.getColor(this, R.color.haf_ar_text));

					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT
							, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 0, 2, 0);
					tv.setLayoutParams(layoutParams);
					linesContainer.addView(tv, layoutParams);
				}

				// if only the first 3 are shown, add ellipsis...
				if (station.details.length > 3) {
					tv = new TextView(this);
					tv.setText("..");
					tv.setPadding(2, 2, 2, 2);
					LinearLayout.LayoutParams layoutParams =
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

					tv.setLayoutParams(layoutParams);
					linesContainer.addView(tv, layoutParams);
				}
			}

			StationBoardResult journeys = station.journey;
			// Without departures the list is hidden and loaded; DepartureTask later calls
			// selectStation again to show them.
			if (journeys == null || journeys.size() < 0) {
				departureList.setVisibility(View.GONE);
				loadDepartures(station);
			} else {
				departureList.setAdapter(
						new ResultListAdapter(this, journeys));
				departureList.setVisibility(View.VISIBLE);
				departureProgress.setVisibility(View.GONE);
			}

			// Hides the More button and switches from the instructions to the side panels.
			moreButton.setVisibility(View.GONE);
			infoContainer.setVisibility(View.GONE);
			leftContainer.setVisibility(View.VISIBLE);
			rightContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Finds nearby stations for the current location in the background and hands them to the
	 * activity on success.
	 */
	public class StationTask extends AsyncTask<Location, Integer, Boolean>
	{
		public final ArActivity activity = ArActivity.this;
		/**
		 * Filled on the background thread and swapped into the activity only in onPostExecute, so
		 * the displayed list is never changed off the UI thread.
		 */
		public ArrayList<ArItem> stations = new ArrayList();
		/**
		 * The indeterminate loadingDialog is replaced by a determinate progressDialog at the first
		 * progress update.
		 */
		public ProgressDialog loadingDialog;
		public ProgressDialog progressDialog;

		public StationTask() {}

		@Override
		public Boolean doInBackground(Location... params)
		{
			// The search uses the activity's current userLocation; with none, the task reports
			// success with an empty list.
			Location locationForSearch = userLocation;
			if (locationForSearch == null) {
				return Boolean.valueOf(true);
			}

			try {
				// Converted to integer microdegrees, e.g. 52.52 becomes 52520000.
				int latitude = (int) (locationForSearch.getLatitude() * 1E6);
				int longitude = (int) (userLocation.getLongitude() * 1E6);
				DateTime now = new DateTime();

				getString(R.string.haf_ar_locating);
				AppUtils.formatDateTime(ArActivity.this, now);
				AppUtils.formatTime(ArActivity.this, now);

				de.talnolor.data.Location location = new de.talnolor.data.Location();
				location.setX(longitude);
				location.setY(latitude);
				location.setType(1);
				SearchInput searchInput = new SearchInput();
				searchInput.location = location;
				searchInput.searchMode = 2;
				searchInput.includeNearby = true;

				HttpRequest httpReq = new HttpRequest(ArActivity.this);
				// The nearby search runs synchronously on this background thread with the HTTP
				// client set here.
				NearbyLocationLoader.LocationTask search = new NearbyLocationLoader(ArActivity.this, searchInput).new LocationTask();
				search.client = httpReq;
				Vector<de.talnolor.data.Location> locations =
						new Vector<>(search.fetchLocations(searchInput, null));

				int responseSize = locations.size();

				// At most 25 stations closer than 2000 m are kept
				for (int i = 0; i < responseSize && stations.size() < 25; i++) {
					ArItem station = new ArItem();
					station.location = locations.get(i);
					int productMask = locations.get(i).getProductMask();

					ArPosition cat = categories.get(0);
					for (ArPosition it : categories) {
						if (it.offsetX == productMask) {
							cat = it;
						}
					}
					station.position = cat;
					if (station.location.getDistance() < 2000) {
						stations.add(station);
					}
				}
				if (isCancelled()) {
					return Boolean.valueOf(false);
				}

				if (isCancelled()) {
					return Boolean.valueOf(false);
				}

				// One progress update per kept station drives the progress bar.
				if (stations.size() > 0) {
					for (int i = 0; i < stations.size(); i++) {
						if (isCancelled()) {
							return Boolean.valueOf(false);
						}
						publishProgress(new Integer[]
								{ Integer.valueOf(i) });
					}
					if (isCancelled()) {
						return Boolean.valueOf(false);
					}
				}
				return Boolean.valueOf(true);
			} catch (Exception e) {
				// Any failure is logged and reported as false, which shows the retry dialog.
				Log.e("AR", "Station-Request:" + e.toString());
			}
			return Boolean.valueOf(false);
		}

		@Override
		public void onCancelled()
		{
			super.onCancelled();
			if (ArActivity.this.stations.size() == 0) {
				// A cancelled search with nothing loaded ends the activity.
				finish();
			}
		}

		@Override
		public void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (isCancelled()) {
				if (ArActivity.this.stations.size() == 0) {
					finish();
				}
			} else if (!result.booleanValue()) {
				// A failed search offers retry or cancel; both listeners get this task.
				new AlertDialog.Builder(ArActivity.this)
				.setTitle(getString(R.string.haf_ar_error_title))
				.setMessage(getString(R.string.haf_error_ar_stations))
				.setPositiveButton(getString(R.string.haf_retry),
						new RetryLocationListener(this))
						.setNegativeButton(
								getString(R.string.haf_cancel),
								new DismissFinishListener(this))
								.create()
								.show();
			} else {
				// On success the new list replaces the activity's list and placement starts.
				ArActivity.this.stations = stations;
				startPlacement();
			}
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			loadingDialog = new ProgressDialog(ArActivity.this);
			loadingDialog.setMessage(getText(R.string.haf_ar_progress_statons));
			loadingDialog.setIndeterminate(true);
			loadingDialog
			.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface arg0)
				{
					// Cancelling the dialog cancels the current station task.
					stationTask.cancel(true);
				}
			});
			loadingDialog.show();
		}

		@Override
		public void onProgressUpdate(Integer... params)
		{
			super.onProgressUpdate(params);
			// The first update swaps the waiting dialog for a determinate bar whose maximum is the
			// station count; each later update shows the station's name and its 0-based index.
			if (loadingDialog != null) {
				if (loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				loadingDialog = null;
				progressDialog = new ProgressDialog(ArActivity.this);
				progressDialog.setTitle(getString(R.string.haf_ar_progress_statons));
				progressDialog.setIndeterminate(false);
				progressDialog.setProgressStyle(1);
				progressDialog.setMax(stations.size());
				progressDialog.setOnCancelListener(new CancelLoadListener(this));
				progressDialog.show();
			}
			progressDialog.setMessage(((ArItem) stations.get(params[0]
					.intValue())).location.getName());

			progressDialog.setProgress(params[0].intValue());
		}
	}

	/**
	 * Set by DepartureTask's onCancelled and read by its background work and by the search
	 * callback it is given.
	 */
	public class CancelFlag
	{
		public final ArActivity activity = ArActivity.this;
		public boolean cancelled;

		CancelFlag()
		{
			cancelled = false;
		}
	}

	/**
	 * Sorts the stations and assigns grid cells to each on a background thread.
	 */
	public class PlacementTask extends AsyncTask<Void, Void, Void>
	{
		public ProgressDialog progressDialog;

		@Override
		public void onCancelled()
		{
			super.onCancelled();
			// A placement cancelled from its dialog ends the activity.
			finish();
		}

		@Override
		public Void doInBackground(Void... params)
		{
			// Stays false until every item has a cell.
			layoutReady = false;
			Location user = userLocation;
			// Holds the activity lock, the same one setViewMode uses, while sorting and placing.
			synchronized (ArActivity.this) {
				if (!isCancelled()) {
					layoutPending = true;
					// Earlier items claim their preferred cells first, so nearer stations of
					// earlier categories win collisions.
					Collections.sort(stations, distanceComparator);

					if (!isCancelled()) {
						boolean isGridReady = (gridWidth != 0)
								&& (gridHeight != 0);

						if (isGridReady) {
							int itemCount = stations.size();
							// A new empty grid each run, so previous positions do not block
							// anything.
							boolean occupants[][] = new boolean[gridWidth][gridHeight];

							if (!isCancelled()) {
								for (int i = 0; i < itemCount; i++) {
									if (isCancelled()) {
										return null;
									}
									ArItem item = stations.get(i);
									updateDistanceBearing(user, item);
									if (isCancelled()) {
										return null;
									}
									// The row grows with distance over 2000 m: with gridHeight
									// 1440 and itemHeight 180, 1000 m gives 0.5*1260-1 = 629 and 0
									// m is clamped to 0.
									placeItem(item,
											angleToColumn((float) item.heading),
											(int) Math.max(0, ((float) item.location.getDistance() / 2000f) * (gridHeight - itemHeight) - 1),
											occupants, false);
								}

								layoutReady = true;
								// Reversed after placement, so the list order is the opposite of
								// the placement priority.
								Collections.reverse(stations);
								return null;
							}
							return null;
						}
						return null;
					}
					return null;
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result)
		{
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(ArActivity.this);
			progressDialog.setMessage(getString(R.string.haf_ar_progress_position));
			progressDialog.setIndeterminate(true);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface arg0)
				{
					// Cancelling the dialog cancels the current placement task, whose onCancelled
					// ends the activity.
					placementTask.cancel(true);
				}
			});
			progressDialog.show();
		}
	}

	/**
	 * Loads one station's departures in the background and stores their line names and result on
	 * the item.
	 */
	public class DepartureTask extends AsyncTask<Void, Void, Boolean>
	{
		public final ArActivity activity = ArActivity.this;
		public ArItem station;
		public ArActivity.CancelFlag cancelFlag;

		public DepartureTask(ArItem item)
		{
			station = item;
		}

		@Override
		public Boolean doInBackground(Void... params)
		{
			// A new flag each run; onCancelled sets it so the loop below stops.
			final CancelFlag flag = new CancelFlag();
			cancelFlag = flag;
			final ArItem item = station;
			int delay = walkMinutes(item.location.getDistance());
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(cal.getTimeInMillis() + delay * 60000);

			WellaLinRequest request = new WellaLinRequest(item.location, new DateTime(), true);
			request.useMast = true;

			final SearchHandlerBase searchHandler = new WellaLinService(
					ArActivity.this, request);
			// The background thread waits on this latch until the callback counts it down; the
			// listener is added before restartSearch so a quick result is not missed.
			final CountDownLatch lock = new CountDownLatch(1);
			LatchCallback callback = new LatchCallback(flag, lock);
			synchronized (searchHandler) {
				searchHandler.listeners.add(callback);
			}
			searchHandler.restartSearch();
			try {
				lock.await();
			} catch (InterruptedException e1) {}
			int deps = 0;

			if (flag.cancelled) {
				return false;
			}
			String locationId = item.location.getName();
			HashSet lines = new HashSet();
			// Reads the activity's departures field, which this method does not set; null counts
			// as no departures.
			int journeyCount = departures != null ? departures.size() : 0;
			for (int i = 0; i < journeyCount; i++) {
				ConnectionInfo req = (ConnectionInfo) departures.get(i);
				// Only departures starting at this station's name count; the set drops repeated
				// line names and the loop stops after 10 matches. Sorting is by string, so "10"
				// comes before "2".
				if (locationId.equals(req.getFromPoint().getLocation().getName())) {
					lines.add(req.getName());
					deps++;
					if (flag.cancelled) {
						return false;
					}
					if (deps >= 10) {
						break;
					}
				}
			}

			String[] data = new String[lines.size()];
			lines.toArray(data);
			Arrays.sort(data);

			// Results are stored on the item so a later selection shows them without another
			// request.
			item.details = data;
			StationBoardResult journeys = departures == null ? null : departures;
			item.journey = journeys;
			return deps >= 0;
		}

		@Override
		public void onCancelled()
		{
			super.onCancelled();
			if (cancelFlag != null) {
				// Tells the background work to stop.
				cancelFlag.cancelled = true;
			}
		}

		@Override
		public void onPostExecute(Boolean success)
		{
			// A cancelled load changes nothing on screen.
			if (isCancelled()) {
				return;
			}
			departureProgress.setVisibility(View.GONE);
			if (!success) {
				new AlertDialog.Builder(ArActivity.this)
				.setTitle(getString(R.string.haf_ar_error_title))
				.setMessage(getString(R.string.haf_error_ar_departures))
				.setPositiveButton(getString(R.string.haf_retry)
						, new RetryClickListener(this))
						.setNegativeButton(getString(R.string.haf_cancel)
								, new DismissClickListener(this))
								.create()
								.show();
				return;
			}
			// The result is shown only if the same station, compared by station number, is still
			// selected; the current keepSelection keeps an automatic selection automatic.
			if (selectedStation != null && (selectedStation.location.getStationNumber() == station.location.getStationNumber())) {
				selectStation(station, keepSelection);
			}
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			// Swaps the list for the progress bar while loading.
			departureList.setVisibility(View.GONE);
			departureProgress.setVisibility(View.VISIBLE);
		}
	}

	// duration = distance * 0.012
	public static int walkMinutes(int distance)
	{
		// 0.012 minutes per metre, about 83 m a minute, truncated: 1000 m gives 12 and 80 m gives
		// 0.
		return (int) ((distance) * 0.012);
	}

	/**
	 * Turns location service results into UI actions and updateLocation calls.
	 */
	public class LocationCallback2 implements app.location2.LocationCallback2
	{

		@Override
		public void onError(LocationError error) {
			// A missing provider is shown as GPS being disabled; any other error shows the not
			// found message, both run on the UI thread.
			if(error == LocationError.ERR_NO_PROVIDER) {
				// Location provider is not available
				runOnUiThread(new ShowGpsDisabledRunnable(ArActivity.this));
			}
			else {
				runOnUiThread(new ShowNotFoundErrorRunnable(ArActivity.this));
			}
		}

		@Override
		public void onTimeout() {
			// A timeout shows the same message as a missing provider.
			runOnUiThread(new ShowGpsDisabledRunnable(ArActivity.this));
		}

		@Override
		public void onFix(LocationFix fix) {
			// The cast throws ClassCastException if the service hands over any other LocationFix
			// type.
			AndroidLocationFix aLocFix = (AndroidLocationFix) fix;
			updateLocation(aLocFix.location);
		}
	}

	/**
	 * Created on demand in the pre-draw listener; onPause stops the request only when it exists.
	 */
	public LocationCallback2 locationCallback;

	@Override
	public NavigationController getNavigation() {
		// Not supported here; calling it through MainScreenHost throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public MapScreenCallbacks getMapCallbacks() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ScreenMarker getUiState() {
		throw new UnsupportedOperationException();
	}

	@Override
	public PermissionRequestHost getSearchHost() {
		throw new UnsupportedOperationException();
	}

	@Override
	public AppCompatActivity getActivity() {
		// The activity serves as its own activity and context.
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	public ActivityHost getActivityHost()
	{
		throw new UnsupportedOperationException();
	}
}
