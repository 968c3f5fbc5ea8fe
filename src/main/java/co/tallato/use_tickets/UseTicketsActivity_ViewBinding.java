/*
 * Binds the activity's layout views to its fields and clears them again, extending the parent
 * binding: the parent's views are bound first in the constructor and released last in unbind.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.base.MasterActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class UseTicketsActivity_ViewBinding extends MasterActivity_ViewBinding {
  private UseTicketsActivity target;

  public UseTicketsActivity_ViewBinding(UseTicketsActivity target) {
    // With no source given, lookups start at the window's decor view, so the activity's content
    // view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UseTicketsActivity_ViewBinding(UseTicketsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    // The tab layout id comes from a different R class than the other two ids in this constructor.
    target.tabLayout = Utils.findRequiredViewAsType(source, org.sdmts.pronto.R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bottomSheetBtn = Utils.findRequiredViewAsType(source, R.id.elertsBottomSheet, "field 'bottomSheetBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    UseTicketsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.tabLayout = null;
    target.bottomSheetBtn = null;

    super.unbind();
  }
}
