/*
 * Wraps the notification_not_logged_in layout so callers get its image, login layouts, two text
 * views and sign-in button as typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each child by id and hands them to
 * the private constructor. bind can also be called on a tree inflated elsewhere. A binding is
 * produced only when every required child is present, so its public fields are non-null for its
 * lifetime.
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

public final class NotificationNotLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleBorderImageView loginImageView;

  @NonNull
  public final LinearLayout loginLinearLayout;

  /**
   * Refers to the same object as rootView, because bind takes it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout loginParentLinearLayout;

  @NonNull
  public final TextView noNotificationsTextView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView subscriptionMessageTextView;

  private NotificationNotLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull CircleBorderImageView loginImageView, @NonNull LinearLayout loginLinearLayout,
      @NonNull LinearLayout loginParentLinearLayout, @NonNull TextView noNotificationsTextView,
      @NonNull Button signInButton, @NonNull TextView subscriptionMessageTextView) {
    this.rootView = rootView;
    this.loginImageView = loginImageView;
    this.loginLinearLayout = loginLinearLayout;
    this.loginParentLinearLayout = loginParentLinearLayout;
    this.noNotificationsTextView = noNotificationsTextView;
    this.signInButton = signInButton;
    this.subscriptionMessageTextView = subscriptionMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater returns the
    // layout's own root and parent only supplies its layout parameters; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.notification_not_logged_in, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so
      // asking to attach requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationNotLoggedInBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails and the block is left by break, id
    // still holds the id that was missing.
    int id;
    missingId: {
      id = R.id.loginImageView;
      CircleBorderImageView loginImageView = rootView.findViewById(R.id.loginImageView);
      if (loginImageView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.loginLinearLayout;
      LinearLayout loginLinearLayout = rootView.findViewById(org.sdmts.pronto.R.id.loginLinearLayout);
      if (loginLinearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      LinearLayout loginParentLinearLayout = (LinearLayout) rootView;

      id = R.id.noNotificationsTextView;
      TextView noNotificationsTextView = rootView.findViewById(R.id.noNotificationsTextView);
      if (noNotificationsTextView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.signInButton;
      Button signInButton = rootView.findViewById(org.sdmts.pronto.R.id.signInButton);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.subscriptionMessageTextView;
      TextView subscriptionMessageTextView = rootView.findViewById(R.id.subscriptionMessageTextView);
      if (subscriptionMessageTextView == null) {
        break missingId;
      }

      return new NotificationNotLoggedInBinding((LinearLayout) rootView, loginImageView,
          loginLinearLayout, loginParentLinearLayout, noNotificationsTextView, signInButton,
          subscriptionMessageTextView);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, for example one
    // ending in id/signInButton when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
