/*
 * Binds R.layout.content_rewards, whose FrameLayout root also serves as the container field, so
 * both fields name one view. inflate creates and optionally attaches the layout, and bind checks
 * for null, casts and stores the root.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class ContentRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken from the root itself rather than found by id, so views added here become direct children
   * of the root.
   */
  @NonNull
  public final FrameLayout container;

  private ContentRewardsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRewardsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root of the layout is not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    return new ContentRewardsBinding((FrameLayout) rootView, container);
  }
}
