/*
 * Binds the new_filters_adapter_item layout, whose root is a CardView, to typed fields for its two
 * images, a divider view, a LinearLayout and three text views. inflate creates the layout and
 * hands its root to bind. bind casts the root, then finds the seven children in a fixed order and
 * builds the binding only if all of them are present. The first child that cannot be found ends
 * bind with a NullPointerException that names its resource id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;

public final class NewFiltersAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvProductCard;

  @NonNull
  public final ImageView filterLogo;

  @NonNull
  public final ImageView imageViewShow;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout showLL;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvShowMore;

  private NewFiltersAdapterItemBinding(@NonNull CardView rootView, @NonNull CardView cvProductCard,
      @NonNull ImageView filterLogo, @NonNull ImageView imageViewShow, @NonNull View line1,
      @NonNull LinearLayout showLL, @NonNull TextView tvFilterName,
      @NonNull TextView tvShortDescription, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.cvProductCard = cvProductCard;
    this.filterLogo = filterLogo;
    this.imageViewShow = imageViewShow;
    this.line1 = line1;
    this.showLL = showLL;
    this.tvFilterName = tvFilterName;
    this.tvShortDescription = tvShortDescription;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFiltersAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFiltersAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the CardView root rather than the
    // parent. It adds the view afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_filters_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFiltersAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is recorded. A non-CardView root therefore fails with
      // ClassCastException rather than the missing-view error below.
      CardView cvProductCard = (CardView) rootView;

      // Before each findViewById, id is set to the id about to be searched. If the lookup returns
      // null, the break leaves that value for the error message.
      id = org.sdmts.pronto.R.id.filterLogo;
      ImageView filterLogo = rootView.findViewById(org.sdmts.pronto.R.id.filterLogo);
      if (filterLogo == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.imageViewShow;
      ImageView imageViewShow = rootView.findViewById(org.sdmts.pronto.R.id.imageViewShow);
      if (imageViewShow == null) {
        break missingId;
      }

      // The lookup uses the id constant from butterknife.R, so the divider in the layout must
      // carry that same id value or bind stops here.
      id = butterknife.R.id.line1;
      View line1 = rootView.findViewById(butterknife.R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.showLL;
      LinearLayout showLL = rootView.findViewById(org.sdmts.pronto.R.id.showLL);
      if (showLL == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tvFilterName;
      TextView tvFilterName = rootView.findViewById(org.sdmts.pronto.R.id.tvFilterName);
      if (tvFilterName == null) {
        break missingId;
      }

      id = org.sdmts.pronto.R.id.tvShortDescription;
      TextView tvShortDescription = rootView.findViewById(org.sdmts.pronto.R.id.tvShortDescription);
      if (tvShortDescription == null) {
        break missingId;
      }

      // The other ids in this method come from org.sdmts.pronto.R, but this one comes from
      // co.tallato.R; the layout's view must match it.
      id = R.id.tvShowMore;
      TextView tvShowMore = rootView.findViewById(R.id.tvShowMore);
      if (tvShowMore == null) {
        break missingId;
      }

      return new NewFiltersAdapterItemBinding((CardView) rootView, cvProductCard, filterLogo,
          imageViewShow, line1, showLL, tvFilterName, tvShortDescription, tvShowMore);
    }
    // Resolves the recorded id to its package:type/entry name; a missing tvShowMore, for example,
    // reports an entry of id/tvShowMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
