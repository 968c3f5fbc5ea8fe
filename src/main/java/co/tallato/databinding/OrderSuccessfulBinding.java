/*
 * Binds order_successful, a LinearLayout screen with a button, a circular bordered image, a text
 * container and two text views. inflate builds the tree and passes the root to bind. bind finds
 * the children by id in a fixed order, throws a NullPointerException naming the first absent one,
 * and otherwise returns a binding whose fields are all non-null. The root itself is stored twice,
 * as rootView and as linearLayoutOrderSuccessful.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public final class OrderSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMyTickets;

  /**
   * Typed as CircleBorderImageView, so the view under this id must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final CircleBorderImageView circleImageViewOrderSuccessful;

  @NonNull
  public final LinearLayout linearLayoutOrderSuccessTexts;

  /**
   * Same view as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final LinearLayout linearLayoutOrderSuccessful;

  @NonNull
  public final TextView textViewOrderSuccessful1;

  @NonNull
  public final TextView textViewOrderSuccessful2;

  private OrderSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMyTickets,
      @NonNull CircleBorderImageView circleImageViewOrderSuccessful,
      @NonNull LinearLayout linearLayoutOrderSuccessTexts,
      @NonNull LinearLayout linearLayoutOrderSuccessful,
      @NonNull TextView textViewOrderSuccessful1, @NonNull TextView textViewOrderSuccessful2) {
    this.rootView = rootView;
    this.buttonMyTickets = buttonMyTickets;
    this.circleImageViewOrderSuccessful = circleImageViewOrderSuccessful;
    this.linearLayoutOrderSuccessTexts = linearLayoutOrderSuccessTexts;
    this.linearLayoutOrderSuccessful = linearLayoutOrderSuccessful;
    this.textViewOrderSuccessful1 = textViewOrderSuccessful1;
    this.textViewOrderSuccessful2 = textViewOrderSuccessful2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root; attachment happens only through
    // the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.order_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSuccessfulBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view; for
    // example, it holds the circle image id if buttonMyTickets was found but the image was not.
    int id;
    missingId: {
      // Ids here come from both org.sdmts.pronto.R and co.tallato.R. Each must resolve to a view
      // under rootView, or bind throws naming it.
      id = org.sdmts.pronto.R.id.buttonMyTickets;
      Button buttonMyTickets = rootView.findViewById(org.sdmts.pronto.R.id.buttonMyTickets);
      if (buttonMyTickets == null) {
        break missingId;
      }

      id = R.id.circleImageViewOrderSuccessful;
      CircleBorderImageView circleImageViewOrderSuccessful = rootView.findViewById(R.id.circleImageViewOrderSuccessful);
      if (circleImageViewOrderSuccessful == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.linearLayoutOrderSuccessTexts;
      LinearLayout linearLayoutOrderSuccessTexts = rootView.findViewById(org.sdmts.pronto.R.id.linearLayoutOrderSuccessTexts);
      if (linearLayoutOrderSuccessTexts == null) {
        break missingId;
      }

      // This cast sits between lookups but needs no id. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three children were already found.
      LinearLayout linearLayoutOrderSuccessful = (LinearLayout) rootView;

      id = org.sdmts.pronto.R.id.textViewOrderSuccessful1;
      TextView textViewOrderSuccessful1 = rootView.findViewById(org.sdmts.pronto.R.id.textViewOrderSuccessful1);
      if (textViewOrderSuccessful1 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.textViewOrderSuccessful2;
      TextView textViewOrderSuccessful2 = rootView.findViewById(org.sdmts.pronto.R.id.textViewOrderSuccessful2);
      if (textViewOrderSuccessful2 == null) {
        break missingId;
      }

      return new OrderSuccessfulBinding((LinearLayout) rootView, buttonMyTickets,
          circleImageViewOrderSuccessful, linearLayoutOrderSuccessTexts,
          linearLayoutOrderSuccessful, textViewOrderSuccessful1, textViewOrderSuccessful2);
    }
    // Only reached by break, so id is one that findViewById failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
