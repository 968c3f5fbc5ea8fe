/*
 * Binds the fragment's view fields to views found by id in the source view, and wires the FAB and
 * photo button clicks to the fragment's handlers; unbind reverses all of it. The fields are usable
 * only after construction. unbind works once, and a second call throws IllegalStateException
 * because the first call nulls target.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MultiSelectFragment_ViewBinding implements Unbinder {
  private MultiSelectFragment target;

  /**
   * The two click views are kept so that unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View fabView;

  private View photoButtonView;

  public MultiSelectFragment_ViewBinding(final MultiSelectFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with a message
    // naming the field, instead of leaving the field null.
    target.passOverlayImageView = Utils.findRequiredViewAsType(source, R.id.pass_overlay_image_view, "field 'passOverlayImageView'", ImageView.class);
    target.passRecyclerView = Utils.findRequiredViewAsType(source, R.id.pass_recycler_view, "field 'passRecyclerView'", RecyclerView.class);
    target.multiSelectRoot = Utils.findRequiredViewAsType(source, R.id.multi_select_root, "field 'multiSelectRoot'", NestedScrollView.class);
    target.supplementaryIcon = Utils.findRequiredViewAsType(source, R.id.hold_to_activate_view, "field 'supplementaryIcon'", CircleBorderImageView.class);
    target.supplementaryDescription = Utils.findRequiredViewAsType(source, R.id.focus_description, "field 'supplementaryDescription'", TextView.class);
    target.supplementaryLayout = Utils.findRequiredViewAsType(source, R.id.supplementary_layout, "field 'supplementaryLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFABClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap does not start two activations or open two photo screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFABClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_photo, "field 'buttonPhoto' and method 'onPhotoUploadClick'");
    target.buttonPhoto = Utils.castView(view, R.id.btn_upload_photo, "field 'buttonPhoto'", Button.class);
    photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoUploadClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passOverlayImageView = null;
    target.passRecyclerView = null;
    target.multiSelectRoot = null;
    target.supplementaryIcon = null;
    target.supplementaryDescription = null;
    target.supplementaryLayout = null;
    target.fab = null;
    target.buttonPhoto = null;

    // Removing the listeners stops these views from holding a reference to the fragment through
    // the anonymous click handlers.
    fabView.setOnClickListener(null);
    fabView = null;
    photoButtonView.setOnClickListener(null);
    photoButtonView = null;
  }
}
