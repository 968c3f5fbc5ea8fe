/*
 * Binds the payment methods layout, whose root is a FrameLayout, to typed references for its
 * coordinator layout, floating action button, stack view, that view's scroll container and the
 * swipe refresh layout. inflate builds the tree and passes its root to bind, and bind can also
 * take a tree that already exists. The first lookup that returns null ends the search and raises
 * an exception naming that id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.stackview.StackViewLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds only final references set once by bind, so an instance stays tied to the tree it was
 * created from.
 */
public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout clPaymentMethods;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final StackViewLayout stackView;

  /**
   * The scroll view is a separate lookup from stackView; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final ScrollView svStackView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPaymentMethodsBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout clPaymentMethods, @NonNull FloatingActionButton fab,
      @NonNull StackViewLayout stackView, @NonNull ScrollView svStackView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clPaymentMethods = clPaymentMethods;
    this.fab = fab;
    this.stackView = stackView;
    this.svStackView = svStackView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root, and parent only supplies layout
    // params; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw with id naming that view. For example, a tree
    // without fab stops there and is reported as fab even if stack_view is also absent.
    missingId: {
      id = R.id.cl_payment_methods;
      CoordinatorLayout clPaymentMethods = rootView.findViewById(R.id.cl_payment_methods);
      if (clPaymentMethods == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.stack_view;
      StackViewLayout stackView = rootView.findViewById(R.id.stack_view);
      if (stackView == null) {
        break missingId;
      }

      id = R.id.sv_stack_view;
      ScrollView svStackView = rootView.findViewById(R.id.sv_stack_view);
      if (svStackView == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(org.sdmts.pronto.R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and throws ClassCastException for any other root type,
      // even after every lookup has succeeded.
      return new FragmentPaymentMethodsBinding((FrameLayout) rootView, clPaymentMethods, fab,
          stackView, svStackView, swipeRefreshLayout);
    }
    // getResourceName turns the int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
