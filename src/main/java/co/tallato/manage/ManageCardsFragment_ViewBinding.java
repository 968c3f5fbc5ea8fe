/*
 * Binds the views of a ManageCardsFragment layout to the fragment's fields and connects four
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view in the source view by ID and casts it to the field's type. For the load-money card,
 * the add-products card and the two arrows, it also installs a Butter Knife debouncing click
 * listener that calls the matching fragment method. Those four views are kept in fields so that
 * unbind can detach their listeners, and unbind works only once per binding.
 */
package co.tallato.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.tabs.TabLayout;

import org.sdmts.pronto.R;

public class ManageCardsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ManageCardsFragment target;

  /**
   * The four View fields hold the views that got click listeners, so unbind can remove each
   * listener without looking the view up again.
   */
  private View view7f0901de;

  private View view7f0901dc;

  private View view7f090562;

  private View view7f0907c0;

  /**
   * Runs the lookups in order against source. A missing view, or one of the wrong class, makes
   * Butter Knife throw with the quoted field and method description in its message, so the layout
   * must contain every ID used here. The target's fields are assigned from this class, so they
   * cannot be private.
   */
  public ManageCardsFragment_ViewBinding(final ManageCardsFragment target, View source) {
    this.target = target;

    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source,
        R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    // The IDs come from three different R classes (org.sdmts.pronto, co.tallato.data and
    // co.tallato), and each lookup only succeeds if that ID is present in the inflated layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.recyclerView,
        "field 'recyclerView'", RecyclerView.class);
    target.indefinitePagerIndicator = Utils.findRequiredViewAsType(source, co.tallato.R.id.indefinitePagerIndicator, "field 'indefinitePagerIndicator'", IndefinitePagerIndicator.class);
    // findRequiredView returns a plain View, so the same object can both be cast into the field
    // and be kept for removing the listener later.
    view = Utils.findRequiredView(source, co.tallato.R.id.cardViewLoadMoney, "field 'cardViewLoadMoney' and method 'onCardViewLoadMoneyClick'");
    target.cardViewLoadMoney = Utils.castView(view, co.tallato.R.id.cardViewLoadMoney, "field 'cardViewLoadMoney'", CardView.class);
    view7f0901de = view;
    // The listener calls through the captured target parameter rather than this.target, so it
    // keeps the fragment reachable until unbind removes it; the debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewLoadMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.cardViewAddProducts, "field 'cardViewAddProducts' and method 'onCardViewAddProductsClick'");
    target.cardViewAddProducts = Utils.castView(view, co.tallato.R.id.cardViewAddProducts, "field 'cardViewAddProducts'", CardView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewAddProductsClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, co.tallato.R.id.manageCardBottomViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, co.tallato.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textViewCardDetails = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewCardDetails, "field 'textViewCardDetails'", TextView.class);
    target.imageViewAddPasses = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewAddPasses, "field 'imageViewAddPasses'", ImageView.class);
    target.imageViewLoadMoney = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewLoadMoney, "field 'imageViewLoadMoney'", ImageView.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.leftArrow, "field 'leftArrow' and method 'leftArrowClicked'");
    target.leftArrow = Utils.castView(view, co.tallato.R.id.leftArrow, "field 'leftArrow'", AppCompatImageView.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.rightArrow, "field 'rightArrow' and method 'rightArrowClicked'");
    target.rightArrow = Utils.castView(view, co.tallato.R.id.rightArrow, "field 'rightArrow'", AppCompatImageView.class);
    view7f0907c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightArrowClicked();
      }
    });
    target.textAddPasses = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewAddPasses, "field 'textAddPasses'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageCardsFragment target = this.target;
    // Reading the field into a local and nulling it before the cleanup makes any later unbind
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerView = null;
    target.indefinitePagerIndicator = null;
    target.cardViewLoadMoney = null;
    target.cardViewAddProducts = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.textViewCardDetails = null;
    target.imageViewAddPasses = null;
    target.imageViewLoadMoney = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.textAddPasses = null;

    // Removing the listeners releases the anonymous listener objects, which still hold the
    // fragment through the captured target.
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f0907c0.setOnClickListener(null);
    view7f0907c0 = null;
  }
}
