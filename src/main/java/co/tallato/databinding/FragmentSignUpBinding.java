/*
 * Holds direct references to the sign-up screen's views, found once by id, and exposes the
 * NestedScrollView root through getRoot. inflate creates the fragment_sign_up layout and passes it
 * to bind, which looks up each required view in turn and stops at the first one missing. That
 * missing id is turned into its resource name and reported in a NullPointerException. A layout
 * that lacks one of these ids therefore fails as soon as it is bound, not later when the view is
 * used.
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
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView authenticationLoggedIn;

  @NonNull
  public final TextView authenticationUserName;

  @NonNull
  public final CheckMarkView checkmarkSignUp;

  @NonNull
  public final LinearLayout listContainerSignUp;

  @NonNull
  public final ProgressViewLayout progressBar;

  @NonNull
  public final LinearRecyclerView recyclerViewSignUp;

  /**
   * This is the same object as rootView. The root view itself carries this id, so bind takes the
   * root instead of looking it up.
   */
  @NonNull
  public final NestedScrollView rootLayoutSignUp;

  /**
   * Only bind creates instances, and only after every lookup has succeeded, so none of the view
   * fields is null.
   */
  private FragmentSignUpBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView authenticationLoggedIn, @NonNull TextView authenticationUserName,
      @NonNull CheckMarkView checkmarkSignUp, @NonNull LinearLayout listContainerSignUp,
      @NonNull ProgressViewLayout progressBar, @NonNull LinearRecyclerView recyclerViewSignUp,
      @NonNull NestedScrollView rootLayoutSignUp) {
    this.rootView = rootView;
    this.authenticationLoggedIn = authenticationLoggedIn;
    this.authenticationUserName = authenticationUserName;
    this.checkmarkSignUp = checkmarkSignUp;
    this.listContainerSignUp = listContainerSignUp;
    this.progressBar = progressBar;
    this.recyclerViewSignUp = recyclerViewSignUp;
    this.rootLayoutSignUp = rootLayoutSignUp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards. Passing parent still
    // lets LayoutInflater build the root's layout params from it. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below instead of
    // returning.
    missingId: {
      id = org.sdmts.pronto.R.id.authenticationLoggedIn;
      TextView authenticationLoggedIn = rootView.findViewById(org.sdmts.pronto.R.id.authenticationLoggedIn);
      if (authenticationLoggedIn == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.authenticationUserName;
      TextView authenticationUserName = rootView.findViewById(org.sdmts.pronto.R.id.authenticationUserName);
      if (authenticationUserName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.checkmarkSignUp;
      CheckMarkView checkmarkSignUp = rootView.findViewById(org.sdmts.pronto.R.id.checkmarkSignUp);
      if (checkmarkSignUp == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.listContainerSignUp;
      LinearLayout listContainerSignUp = rootView.findViewById(org.sdmts.pronto.R.id.listContainerSignUp);
      if (listContainerSignUp == null) {
        break missingId;
      }

      // This id comes from co.tallato.data.R, unlike the others, which come from the app's R.
      id = co.tallato.data.R.id.progressBar;
      ProgressViewLayout progressBar = rootView.findViewById(co.tallato.data.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.recyclerViewSignUp;
      LinearRecyclerView recyclerViewSignUp = rootView.findViewById(org.sdmts.pronto.R.id.recyclerViewSignUp);
      if (recyclerViewSignUp == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // rather than the missing-id error.
      NestedScrollView rootLayoutSignUp = (NestedScrollView) rootView;

      return new FragmentSignUpBinding((NestedScrollView) rootView, authenticationLoggedIn,
          authenticationUserName, checkmarkSignUp, listContainerSignUp, progressBar,
          recyclerViewSignUp, rootLayoutSignUp);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
