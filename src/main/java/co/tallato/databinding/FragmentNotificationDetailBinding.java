/*
 * Declares the data-binding contract for the notification detail screen: five views as final
 * fields plus one bindable Notification variable. The static inflate and bind methods go through
 * ViewDataBinding, which creates the generated subclass registered for the
 * fragment_notification_detail layout. Callers set the notification, and that subclass pushes its
 * title, body and link state into the views on the next rebind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.R;
import co.tallato.domain.model.notification.Notification;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView notificationDetailBackground;

  @NonNull
  public final Button notificationDetailMoreInfo;

  @NonNull
  public final LinearLayout notificationDetailRoot;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Backing field read by getNotification. In the shown code only the subclass's setNotification
   * writes it, so it stays null until a notification is set.
   */
  @Bindable
  protected Notification mNotification;

  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView notificationDetailBackground, Button notificationDetailMoreInfo,
      LinearLayout notificationDetailRoot, TextView notificationText, TextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationDetailBackground = notificationDetailBackground;
    this.notificationDetailMoreInfo = notificationDetailMoreInfo;
    this.notificationDetailRoot = notificationDetailRoot;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
  }

  /**
   * The shown subclass stores the value, marks the binding dirty and requests a rebind. Passing
   * null clears the title and body text and hides the more-info button.
   */
  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which DataBindingUtil returns as null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }

  @NonNull
  public static FragmentNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind asks the generated mapper for the binding registered for this layout id
    // and the given view, so the result is the concrete subclass and the cast holds.
    return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }
}
