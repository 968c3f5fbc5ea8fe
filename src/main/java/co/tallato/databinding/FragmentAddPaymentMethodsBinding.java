/*
 * Inflates or binds the fragment_add_payment_methods layout and holds typed references to three of
 * its views. Either inflate overload produces the layout root and passes it to bind. bind walks
 * the tree with findViewById and throws a NullPointerException naming the first required id it
 * cannot find. The root is itself an EmptyStateLayout, returned by getRoot and also exposed as
 * emptyStateLayout1.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAddPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final ImageViewStrip acceptedPaymentsImages;

  @NonNull
  public final EmptyStateLayout emptyStateLayout1;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  private FragmentAddPaymentMethodsBinding(@NonNull EmptyStateLayout rootView,
      @NonNull ImageViewStrip acceptedPaymentsImages,
      @NonNull EmptyStateLayout emptyStateLayout1,
      @NonNull RecyclerView recyclerViewPaymentMethods) {
    this.rootView = rootView;
    this.acceptedPaymentsImages = acceptedPaymentsImages;
    this.emptyStateLayout1 = emptyStateLayout1;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, because inflate with attach set returns the parent
    // instead of the layout root, and bind needs that root. addView then does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptedPaymentsImages;
      ImageViewStrip acceptedPaymentsImages = rootView.findViewById(id);
      if (acceptedPaymentsImages == null) {
        break missingId;
      }

      // The root view carries this id itself, so it is cast instead of searched for; a root of any
      // other class fails here with ClassCastException.
      EmptyStateLayout emptyStateLayout1 = (EmptyStateLayout) rootView;

      id = org.sdmts.pronto.R.id.recyclerViewPaymentMethods;
      RecyclerView recyclerViewPaymentMethods = rootView.findViewById(id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      return new FragmentAddPaymentMethodsBinding((EmptyStateLayout) rootView, acceptedPaymentsImages,
          emptyStateLayout1, recyclerViewPaymentMethods);
    }
    // Reached only through a break, so id still holds the lookup that failed: with
    // acceptedPaymentsImages absent, the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
