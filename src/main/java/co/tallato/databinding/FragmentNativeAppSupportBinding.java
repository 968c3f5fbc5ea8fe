/*
 * Binds the fragment_native_app_support layout, whose NestedScrollView root holds a list, a
 * success text view, a CheckMarkView and a LinearLayout container. inflate builds the tree and
 * passes its root to bind. bind looks up these four in that order and throws NullPointerException
 * with the name of the first missing id. The root is returned by getRoot() and also exposed as
 * rootLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentNativeAppSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView appSupportList;

  @NonNull
  public final TextView appSupportSuccess;

  @NonNull
  public final CheckMarkView checkMarkAppSupport;

  @NonNull
  public final LinearLayout nativeAppSupportListContainer;

  @NonNull
  public final NestedScrollView rootLayout;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private FragmentNativeAppSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView appSupportList, @NonNull TextView appSupportSuccess,
      @NonNull CheckMarkView checkMarkAppSupport,
      @NonNull LinearLayout nativeAppSupportListContainer,
      @NonNull NestedScrollView rootLayout) {
    this.rootView = rootView;
    this.appSupportList = appSupportList;
    this.appSupportSuccess = appSupportSuccess;
    this.checkMarkAppSupport = checkMarkAppSupport;
    this.nativeAppSupportListContainer = nativeAppSupportListContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAppSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent needs a non-null parent for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_native_app_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAppSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All four ids come from the org.sdmts.pronto R class, while the layout comes from
      // co.tallato's. A layout that lacks one of these ids fails here at run time with the
      // missing-view error.
      id = org.sdmts.pronto.R.id.appSupportList;
      LinearRecyclerView appSupportList = rootView.findViewById(id);
      if (appSupportList == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.appSupportSuccess;
      TextView appSupportSuccess = rootView.findViewById(id);
      if (appSupportSuccess == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.checkMarkAppSupport;
      CheckMarkView checkMarkAppSupport = rootView.findViewById(id);
      if (checkMarkAppSupport == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.nativeAppSupportListContainer;
      LinearLayout nativeAppSupportListContainer = rootView.findViewById(id);
      if (nativeAppSupportListContainer == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      // rootView and rootLayout receive the same root, so getRoot() and rootLayout are one view.
      return new FragmentNativeAppSupportBinding((NestedScrollView) rootView, appSupportList,
          appSupportSuccess, checkMarkAppSupport, nativeAppSupportListContainer, rootLayout);
    }
    // getResourceName expands the failing id into package:type/entry form, here with the
    // org.sdmts.pronto package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
