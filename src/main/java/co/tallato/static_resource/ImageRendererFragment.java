/*
 * Looks up a drawable by the name passed to newInstance and shows it in an ImageView, over the
 * configured theme background colour. Dependencies are injected in onCreate, views are bound in
 * onCreateView and unbound in onDestroyView. The image is set in onViewCreated, so the lookup runs
 * again each time the view is recreated.
 */
package co.tallato.static_resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;

import javax.inject.Inject;

/**
 * Shows one of the app's images, named by the "filename" argument (a drawable's name without its
 * extension, as ActionUtil.getStaticResourcesIntent builds it from the config's locale tag, e.g.
 * "guide_enus").
 */
public class ImageRendererFragment extends Fragment {

  private static final String ARG_FILENAME = "filename";

  @Inject
  ConfHelper confHelper;

  ImageView imageView;

  private Unbinder unbinder;

  public static ImageRendererFragment newInstance(String fileName) {
    ImageRendererFragment fragment = new ImageRendererFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ARG_FILENAME, fileName);
    // The name is kept in the arguments bundle rather than in a field, so it survives the system
    // recreating the fragment.
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_image_renderer, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String fileName = getArguments() != null ? getArguments().getString(ARG_FILENAME) : null;
    // getIdentifier returns 0 when this package has no drawable of that name, and a missing
    // argument is also mapped to 0. In both cases the image is left unset, but the background
    // colour is still applied.
    int image = fileName == null ? 0
        : getResources().getIdentifier(fileName, "drawable", requireContext().getPackageName());
    if (image != 0) {
      imageView.setImageResource(image);
    }
    imageView.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
