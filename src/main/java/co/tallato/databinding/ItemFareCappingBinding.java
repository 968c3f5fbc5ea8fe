/*
 * Holds direct references to the views of the item_fare_capping layout: a fare-capping card with
 * lists of counting and free-ride services, a progress bar, and status, name and expiry texts.
 * inflate builds the view tree and passes it to bind. bind looks up each required view by id and
 * throws if any is absent, so a returned instance has every field set. The root is a
 * ConstraintLayout and also serves as the constraintLayout field.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public final class ItemFareCappingBinding implements ViewBinding {
    /**
     * The same ConstraintLayout object that bind also stores in constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LinearLayout countTripOnIdLL;

    @NonNull
    public final LinearLayout countTripRideFreeLL;

    @NonNull
    public final LinearRecyclerView countingServiceRV;

    @NonNull
    public final TextView expireLabel;

    @NonNull
    public final LinearRecyclerView freeRideServiceRV;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rideFreeOnLL;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView statusTextView;

    @NonNull
    public final TextView textViewExpirationTime;

    @NonNull
    public final TextView textViewName;

    private ItemFareCappingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout countTripOnIdLL, @NonNull LinearLayout countTripRideFreeLL,
            @NonNull LinearRecyclerView countingServiceRV, @NonNull TextView expireLabel,
            @NonNull LinearRecyclerView freeRideServiceRV, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout rideFreeOnLL, @NonNull View separatorView, @NonNull TextView statusTextView,
            @NonNull TextView textViewExpirationTime, @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.countTripOnIdLL = countTripOnIdLL;
        this.countTripRideFreeLL = countTripRideFreeLL;
        this.countingServiceRV = countingServiceRV;
        this.expireLabel = expireLabel;
        this.freeRideServiceRV = freeRideServiceRV;
        this.progressBar = progressBar;
        this.rideFreeOnLL = rideFreeOnLL;
        this.separatorView = separatorView;
        this.statusTextView = statusTextView;
        this.textViewExpirationTime = textViewExpirationTime;
        this.textViewName = textViewName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFareCappingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFareCappingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root, which bind casts to
        // ConstraintLayout. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_fare_capping, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFareCappingBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // Each lookup stores its id in id before searching. A break out of this block therefore
        // leaves id naming the first missing view, since lookups run in field order and stop at
        // the first miss.
        missingId: {
            // The root itself is cast, so a root that is not a ConstraintLayout throws
            // ClassCastException before any lookup.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // Ids come from three resource classes: co.tallato.R, org.sdmts.pronto.R and
            // co.tallato.data.R. Each id must exist inside this layout's tree.
            id = org.sdmts.pronto.R.id.countTripOnIdLL;
            LinearLayout countTripOnIdLL = rootView.findViewById(org.sdmts.pronto.R.id.countTripOnIdLL);
            if (countTripOnIdLL == null) {
                break missingId;
            }

            id = R.id.countTripRideFreeLL;
            LinearLayout countTripRideFreeLL = rootView.findViewById(R.id.countTripRideFreeLL);
            if (countTripRideFreeLL == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.countingServiceRV;
            LinearRecyclerView countingServiceRV = rootView.findViewById(org.sdmts.pronto.R.id.countingServiceRV);
            if (countingServiceRV == null) {
                break missingId;
            }

            id = R.id.expireLabel;
            TextView expireLabel = rootView.findViewById(R.id.expireLabel);
            if (expireLabel == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.freeRideServiceRV;
            LinearRecyclerView freeRideServiceRV = rootView.findViewById(org.sdmts.pronto.R.id.freeRideServiceRV);
            if (freeRideServiceRV == null) {
                break missingId;
            }

            id = co.tallato.data.R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(co.tallato.data.R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.rideFreeOnLL;
            LinearLayout rideFreeOnLL = rootView.findViewById(org.sdmts.pronto.R.id.rideFreeOnLL);
            if (rideFreeOnLL == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = rootView.findViewById(R.id.separatorView);
            if (separatorView == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.statusTextView;
            TextView statusTextView = rootView.findViewById(org.sdmts.pronto.R.id.statusTextView);
            if (statusTextView == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.textViewExpirationTime;
            TextView textViewExpirationTime = rootView.findViewById(org.sdmts.pronto.R.id.textViewExpirationTime);
            if (textViewExpirationTime == null) {
                break missingId;
            }

            id = org.sdmts.pronto.R.id.textViewName;
            TextView textViewName = rootView.findViewById(org.sdmts.pronto.R.id.textViewName);
            if (textViewName == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new ItemFareCappingBinding((ConstraintLayout) rootView, constraintLayout, countTripOnIdLL,
                    countTripRideFreeLL, countingServiceRV, expireLabel, freeRideServiceRV, progressBar,
                    rideFreeOnLL, separatorView, statusTextView, textViewExpirationTime, textViewName);
        }
        // Turns the last id tried into its full resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at bind time rather than at
        // first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
