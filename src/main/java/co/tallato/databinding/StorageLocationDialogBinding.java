/*
 * Binds the storage_location_dialog layout, which holds a header and body text for a cloud choice
 * and for a device choice, two radio buttons and their RadioGroup, all under a LinearLayout root.
 * Inflating always ends in bind. bind finds the seven children by id in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned instance has every field set.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

/**
 * Only bind creates instances, through the private constructor. Each field keeps the view found at
 * construction and is never reassigned.
 */
public final class StorageLocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudBody;

  @NonNull
  public final TextView cloudHeader;

  @NonNull
  public final TextView deviceBody;

  @NonNull
  public final TextView deviceHeader;

  @NonNull
  public final RadioButton radioCloud;

  @NonNull
  public final RadioButton radioDevice;

  @NonNull
  public final RadioGroup storageLocation;

  private StorageLocationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cloudBody,
      @NonNull TextView cloudHeader, @NonNull TextView deviceBody, @NonNull TextView deviceHeader,
      @NonNull RadioButton radioCloud, @NonNull RadioButton radioDevice,
      @NonNull RadioGroup storageLocation) {
    this.rootView = rootView;
    this.cloudBody = cloudBody;
    this.cloudHeader = cloudHeader;
    this.deviceBody = deviceBody;
    this.deviceHeader = deviceHeader;
    this.radioCloud = radioCloud;
    this.radioDevice = radioDevice;
    this.storageLocation = storageLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's LinearLayout root; when
    // attachToParent is true, the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.storage_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLocationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order cloudBody, cloudHeader, deviceBody, deviceHeader, radio_cloud,
    // radio_device, storage_location. When several views are missing, the error names the first in
    // that order.
    missingId: {
      id = R.id.cloudBody;
      TextView cloudBody = rootView.findViewById(id);
      if (cloudBody == null) {
        break missingId;
      }

      id = R.id.cloudHeader;
      TextView cloudHeader = rootView.findViewById(id);
      if (cloudHeader == null) {
        break missingId;
      }

      id = R.id.deviceBody;
      TextView deviceBody = rootView.findViewById(id);
      if (deviceBody == null) {
        break missingId;
      }

      id = R.id.deviceHeader;
      TextView deviceHeader = rootView.findViewById(id);
      if (deviceHeader == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so bind does not check that the radio
      // buttons sit inside storageLocation.
      id = R.id.radio_cloud;
      RadioButton radioCloud = rootView.findViewById(id);
      if (radioCloud == null) {
        break missingId;
      }

      id = R.id.radio_device;
      RadioButton radioDevice = rootView.findViewById(id);
      if (radioDevice == null) {
        break missingId;
      }

      id = R.id.storage_location;
      RadioGroup storageLocation = rootView.findViewById(id);
      if (storageLocation == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new StorageLocationDialogBinding((LinearLayout) rootView, cloudBody, cloudHeader,
          deviceBody, deviceHeader, radioCloud, radioDevice, storageLocation);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
