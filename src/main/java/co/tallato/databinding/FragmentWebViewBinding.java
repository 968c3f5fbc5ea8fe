/*
 * Binds the web-view fragment layout, whose pull-to-refresh root holds a WebView. inflate builds
 * the layout and passes its root to bind. bind casts the root and finds the one child by ID,
 * throwing a NullPointerException that names the resource if the WebView is absent.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The root itself serves as swipeRefreshLayout, so this field and getRoot refer to the same
    // object. A root of another type throws ClassCastException before the WebView is looked up.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    int id = R.id.webView;
    WebView webView = (WebView) rootView.findViewById(id);
    // With only one lookup, the failure is reported inline instead of through a labeled block.
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentWebViewBinding((SwipeRefreshLayout) rootView, swipeRefreshLayout, webView);
  }
}
