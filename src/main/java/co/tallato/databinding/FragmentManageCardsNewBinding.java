/*
 * Wraps the fragment_manage_cards_new layout in one object with fifteen public view fields,
 * fourteen of them found by id under the root. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required child in field order. It either builds the binding
 * or throws, naming the first id it could not find. The root must itself be an EmptyStateLayout;
 * it is held privately for getRoot() and also exposed as emptyStateLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import co.tallato.R;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.tabs.TabLayout;

public final class FragmentManageCardsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same cast root for both parameters, so this is the same
   * object as emptyStateLayout.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final CardView cardViewAddProducts;

  @NonNull
  public final CardView cardViewLoadMoney;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageViewAddPasses;

  @NonNull
  public final ImageView imageViewLoadMoney;

  @NonNull
  public final IndefinitePagerIndicator indefinitePagerIndicator;

  @NonNull
  public final AppCompatImageView leftArrow;

  @NonNull
  public final ViewPager manageCardBottomViewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewAddPasses;

  @NonNull
  public final TextView textViewCardDetails;

  @NonNull
  public final View view2;

  /**
   * Private, so an instance can only come from bind, after every lookup there has returned
   * non-null.
   */
  private FragmentManageCardsNewBinding(@NonNull EmptyStateLayout rootView,
      @NonNull CardView cardViewAddProducts, @NonNull CardView cardViewLoadMoney,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull Guideline guideline2,
      @NonNull ImageView imageViewAddPasses, @NonNull ImageView imageViewLoadMoney,
      @NonNull IndefinitePagerIndicator indefinitePagerIndicator,
      @NonNull AppCompatImageView leftArrow, @NonNull ViewPager manageCardBottomViewPager,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightArrow,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewAddPasses,
      @NonNull TextView textViewCardDetails, @NonNull View view2) {
    this.rootView = rootView;
    this.cardViewAddProducts = cardViewAddProducts;
    this.cardViewLoadMoney = cardViewLoadMoney;
    this.emptyStateLayout = emptyStateLayout;
    this.guideline2 = guideline2;
    this.imageViewAddPasses = imageViewAddPasses;
    this.imageViewLoadMoney = imageViewLoadMoney;
    this.indefinitePagerIndicator = indefinitePagerIndicator;
    this.leftArrow = leftArrow;
    this.manageCardBottomViewPager = manageCardBottomViewPager;
    this.recyclerView = recyclerView;
    this.rightArrow = rightArrow;
    this.tabLayout = tabLayout;
    this.textViewAddPasses = textViewAddPasses;
    this.textViewCardDetails = textViewCardDetails;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams from a container,
    // and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCardsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that fit its type. Attaching is
    // still false, so the return value is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_manage_cards_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCardsNewBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a break happens id still names the view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below it. The block ends
    // in a return, so a run that finds every view never reaches that path.
    missingId: {
      id = R.id.cardViewAddProducts;
      // findViewById is generic, so its result is cast to CardView at this assignment, and a view
      // with this id of another class throws ClassCastException.
      CardView cardViewAddProducts = rootView.findViewById(id);
      if (cardViewAddProducts == null) {
        break missingId;
      }

      id = R.id.cardViewLoadMoney;
      CardView cardViewLoadMoney = rootView.findViewById(id);
      if (cardViewLoadMoney == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root of another type throws ClassCastException
      // rather than the missing-view error, and because this comes after the two card lookups, a
      // missing card id is reported first.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageViewAddPasses;
      ImageView imageViewAddPasses = rootView.findViewById(id);
      if (imageViewAddPasses == null) {
        break missingId;
      }

      id = R.id.imageViewLoadMoney;
      ImageView imageViewLoadMoney = rootView.findViewById(id);
      if (imageViewLoadMoney == null) {
        break missingId;
      }

      id = R.id.indefinitePagerIndicator;
      IndefinitePagerIndicator indefinitePagerIndicator = rootView.findViewById(id);
      if (indefinitePagerIndicator == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      AppCompatImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.manageCardBottomViewPager;
      ViewPager manageCardBottomViewPager = rootView.findViewById(id);
      if (manageCardBottomViewPager == null) {
        break missingId;
      }

      // This id comes from the co.tallato.data R class rather than this module's, so the layout
      // must use that exact id.
      id = co.tallato.data.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewAddPasses;
      TextView textViewAddPasses = rootView.findViewById(id);
      if (textViewAddPasses == null) {
        break missingId;
      }

      id = R.id.textViewCardDetails;
      TextView textViewCardDetails = rootView.findViewById(id);
      if (textViewCardDetails == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view.
      return new FragmentManageCardsNewBinding((EmptyStateLayout) rootView, cardViewAddProducts,
          cardViewLoadMoney, emptyStateLayout, guideline2, imageViewAddPasses, imageViewLoadMoney,
          indefinitePagerIndicator, leftArrow, manageCardBottomViewPager, recyclerView, rightArrow,
          tabLayout, textViewAddPasses, textViewCardDetails, view2);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the message.
    // For example, if the cardViewLoadMoney lookup fails, the message carries that entry name with
    // its package and type.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
