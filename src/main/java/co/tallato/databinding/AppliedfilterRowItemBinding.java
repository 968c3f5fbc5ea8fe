/*
 * Gives typed access to the views of the appliedfilter_row_item layout: a close icon, a logo, a
 * plain View named line1 and two texts under a LinearLayout root. bind looks up all five children
 * in field order, stops at the first missing one and throws a NullPointerException naming it.
 * Otherwise it returns an immutable holder whose getRoot is the LinearLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class AppliedfilterRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView filterLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvShortDescription;

  private AppliedfilterRowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView filterLogo, @NonNull View line1, @NonNull TextView tvFilterName,
      @NonNull TextView tvShortDescription) {
    this.rootView = rootView;
    this.close = close;
    this.filterLogo = filterLogo;
    this.line1 = line1;
    this.tvFilterName = tvFilterName;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedfilterRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedfilterRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row itself, which bind then searches; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.appliedfilter_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedfilterRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one exit: each null result sets id and breaks out, so if close and
    // tvFilterName are both missing, the message names close.
    missingId: {
      ImageView close = rootView.findViewById(org.sdmts.pronto.R.id.close);
      if (close == null) {
        id = org.sdmts.pronto.R.id.close;
        break missingId;
      }
      ImageView filterLogo = rootView.findViewById(org.sdmts.pronto.R.id.filterLogo);
      if (filterLogo == null) {
        id = org.sdmts.pronto.R.id.filterLogo;
        break missingId;
      }
      // Typed only as View, and matched by an id from a library's R class rather than the app's.
      View line1 = rootView.findViewById(butterknife.R.id.line1);
      if (line1 == null) {
        id = butterknife.R.id.line1;
        break missingId;
      }
      TextView tvFilterName = rootView.findViewById(org.sdmts.pronto.R.id.tvFilterName);
      if (tvFilterName == null) {
        id = org.sdmts.pronto.R.id.tvFilterName;
        break missingId;
      }
      TextView tvShortDescription = rootView.findViewById(org.sdmts.pronto.R.id.tvShortDescription);
      if (tvShortDescription == null) {
        id = org.sdmts.pronto.R.id.tvShortDescription;
        break missingId;
      }
      // The root cast to LinearLayout comes after all lookups, so missing children are reported
      // before a wrong root type.
      return new AppliedfilterRowItemBinding((LinearLayout) rootView, close, filterLogo, line1,
          tvFilterName, tvShortDescription);
    }
    // The id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
