/*
 * Binds the checkmark field of a CheckmarkItemRowHolder to the view with id checkmark inside
 * source, failing if it is missing or of another type. unbind nulls that field and may run only
 * once; a second call throws IllegalStateException.
 */
package co.tallato.use_tickets.passview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.widgets.CheckMarkView;

import org.sdmts.pronto.R;

public class CheckmarkItemRowHolder_ViewBinding implements Unbinder {
  private CheckmarkItemRowHolder target;

  public CheckmarkItemRowHolder_ViewBinding(CheckmarkItemRowHolder target, View source) {
    this.target = target;

    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  public void unbind() {
    CheckmarkItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkmark = null;
  }
}
