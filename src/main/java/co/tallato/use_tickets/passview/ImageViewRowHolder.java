/*
 * A pass row that shows the product's picture. The constructor inflates the row's layout without
 * attaching it, injects its fields and finds the image and progress bar. bindPass then shows or
 * hides the image based on the pass's image path, and Glide loads the picture into the image view.
 */
package co.tallato.use_tickets.passview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.Pass;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

/** A pass row that shows the product's image (image_item_pass_view). */
public class ImageViewRowHolder extends BaseItemRowHolder {

    @Inject
    RxEventBus eventBus;

    @Inject
    IdentifiersRepository identifiersRepository;

    private final ImageView image;
    private final ProgressBar progressBar;

    ImageViewRowHolder(ViewGroup root) {
        // Inflated with attachToRoot false, so the caller adds rootView to the card itself.
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.image_item_pass_view, root, false));
        CustomerMobileApp.Companion.getComponent().inject(this);
        image = rootView.findViewById(R.id.image);
        // The progress bar id comes from co.tallato.data.R rather than this package's R.
        progressBar = rootView.findViewById(co.tallato.data.R.id.progressBar);
    }

    @Override
    public void bindPass(Pass pass, boolean isPassUnavailable) {
        String path = pass.getProductImagePath();
        // The progress bar is hidden on every bind, whatever the path.
        progressBar.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and empty alike, so a pass without a path hides the image.
        if (TextUtils.isEmpty(path)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(image.getContext()).load(path).into(image);
        }
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {
    }
}
