/*
 * Saves the fragment's passIndex and photoStatus into a Bundle and restores them from one, under
 * keys built from the helper's class-name prefix plus the field name. Both directions chain to the
 * parent injector, so inherited state is handled too.
 */
package co.tallato.use_tickets;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MultiSelectFragment$$Icepick<T extends MultiSelectFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("co.tallato.use_tickets.MultiSelectFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means nothing was saved, so the fields keep their current values and the
    // parent restore is skipped as well.
    if (state == null) return;
    target.passIndex = H.getInt(state, "passIndex");
    target.photoStatus = H.getString(state, "photoStatus");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "passIndex", target.passIndex);
    H.putString(state, "photoStatus", target.photoStatus);
  }
}
