/*
 * Extends the master activity's view binding with one extra view, the ImageView with id
 * iv_animate_dest, and clears it again on unbind.
 */
package co.tallato.buy_tickets;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.base.MasterActivity_ViewBinding;

public class BuyTicketsActivity_ViewBinding extends MasterActivity_ViewBinding {
  private BuyTicketsActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this constructor runs.
   */
  public BuyTicketsActivity_ViewBinding(BuyTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyTicketsActivity_ViewBinding(BuyTicketsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageViewAnimationDestination = Utils.findRequiredViewAsType(source, R.id.iv_animate_dest, "field 'imageViewAnimationDestination'", ImageView.class);
  }

  /**
   * Clears this class's field first, then lets the parent unbind its views. A second call throws
   * before the parent is reached.
   */
  @Override
  public void unbind() {
    BuyTicketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAnimationDestination = null;

    super.unbind();
  }
}
