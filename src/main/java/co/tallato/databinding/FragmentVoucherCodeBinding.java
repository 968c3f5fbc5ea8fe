/*
 * Binds the fragment_voucher_code layout: a NestedScrollView root holding a check mark view, a
 * LinearLayout list container, a recycler view list and a success text view. inflate builds the
 * tree and passes it to bind. bind finds the four children by id and creates the holder only when
 * all of them are present. A missing child stops bind with a NullPointerException naming its id.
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

public final class FragmentVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final LinearRecyclerView voucherCodeList;

  @NonNull
  public final TextView voucherCodeSuccess;

  private FragmentVoucherCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckMarkView checkmark, @NonNull LinearLayout listContainer,
      @NonNull NestedScrollView rootLayout, @NonNull LinearRecyclerView voucherCodeList,
      @NonNull TextView voucherCodeSuccess) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.listContainer = listContainer;
    this.rootLayout = rootLayout;
    this.voucherCodeList = voucherCodeList;
    this.voucherCodeSuccess = voucherCodeSuccess;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is done below, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherCodeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the block names the failed view. For
    // example, if voucher_code_list is absent, checkmark and list_container are found, id becomes
    // R.id.voucher_code_list, and the break follows.
    int id;
    missingId: {
      // This id comes from org.sdmts.pronto.R, while the other three come from co.tallato.R.
      id = org.sdmts.pronto.R.id.checkmark;
      CheckMarkView checkmark = rootView.findViewById(org.sdmts.pronto.R.id.checkmark);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = rootView.findViewById(R.id.list_container);
      if (listContainer == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, after two
      // lookups have already run.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.voucher_code_list;
      LinearRecyclerView voucherCodeList = rootView.findViewById(R.id.voucher_code_list);
      if (voucherCodeList == null) {
        break missingId;
      }

      id = R.id.voucher_code_success;
      TextView voucherCodeSuccess = rootView.findViewById(R.id.voucher_code_success);
      if (voucherCodeSuccess == null) {
        break missingId;
      }

      return new FragmentVoucherCodeBinding((NestedScrollView) rootView, checkmark, listContainer,
          rootLayout, voucherCodeList, voucherCodeSuccess);
    }
    // Reached only through a break from the block, since the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
