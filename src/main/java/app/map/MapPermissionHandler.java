/*
 * Reacts to a runtime permission result. Once fine location is granted, it starts one location
 * request through the default location provider, and each fix of that request zooms the map screen
 * to its bounds. Timeouts and errors of the request are ignored.
 */
package app.map;

import app.location2.service.DefaultLocationService;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.permission.PermissionResultCallback;
import app.location2.LocationCallback2;
import app.location2.LocationFix;
import app.cache.expiry.CachePolicyBuilder;

import de.talnolor.maps.screen.BasicMapScreen;

public class MapPermissionHandler implements PermissionResultCallback {

  public final BasicMapScreen mapScreen;
  public final Context context;

  public MapPermissionHandler(Context context, BasicMapScreen mapScreen) {
    this.context = context;
    this.mapScreen = mapScreen;
  }

  @Override
  public void onRequestPermissionsResult(int result, String[] permissions, int[] grants) {
    // The permission name and its grant result are checked; break limits this to one update request
    // even if the name appears twice.
    for (int i = 0; i < permissions.length; i++) {
      String s = permissions[i];
      // The i < grants.length check guards against a grants array that is shorter than
      // permissions.
      if (Manifest.permission.ACCESS_FINE_LOCATION.equals(s)
          && i < grants.length && grants[i] == PackageManager.PERMISSION_GRANTED) {
        CachePolicyBuilder builder = new CachePolicyBuilder(new LocationRequestListener(mapScreen));
        DefaultLocationService.getLocationProvider(context).startRequest(builder);
        break;
      }
    }
  }

  public static class LocationRequestListener implements LocationCallback2 {
    public final BasicMapScreen mapScreen;

    public LocationRequestListener(BasicMapScreen mapScreen) {
      this.mapScreen = mapScreen;
    }

    @Override
    public void onFix(LocationFix locationFix) {
      // The listener keeps no state; zoomToBounds is the only thing a fix triggers.
      mapScreen.zoomToBounds();
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onError(LocationCallback2.LocationError locationError) {
    }
  }
}
