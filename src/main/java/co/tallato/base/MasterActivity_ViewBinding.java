/*
 * Connects MasterActivity's view fields to the views of its layout. A constructor looks each field
 * up by id under a root view and assigns it. unbind sets them all back to null, after which this
 * binding cannot be used again.
 */
package co.tallato.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.widgets.LinearRecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * The view binding that ButterKnife.bind looks up for MasterActivity and its subclasses: the
 * fields that MasterActivity marks with @BindView.
 */
public class MasterActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private MasterActivity target;

  public MasterActivity_ViewBinding(MasterActivity target) {
    // Binding the activity itself searches from its window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MasterActivity_ViewBinding(MasterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type; the quoted field name goes into that message.
    target.drawer = Utils.findRequiredViewAsType(source, co.tallato.R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llNavHeader = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_nav_header, "field 'llNavHeader'", LinearLayout.class);
    target.ivNavBranding = Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_nav_branding, "field 'ivNavBranding'", ImageView.class);
    target.navigationList = Utils.findRequiredViewAsType(source, co.tallato.R.id.navigation_recycler_view, "field 'navigationList'", LinearRecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, co.tallato.R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    MasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.toolbar = null;
    target.llNavHeader = null;
    target.ivNavBranding = null;
    target.navigationList = null;
    target.navigationView = null;
    target.coordinatorLayout = null;
  }
}
