/*
 * Screen that reads a title and a file name from its launching intent, shows the title, and hosts
 * an image fragment for that file in the layout's container.
 */
package co.tallato.static_resource;

import android.os.Bundle;

import co.tallato.base.MasterActivity;
import co.tallato.data.R;

public class ImageRendererActivity extends MasterActivity {

  public static final String EXTRA_TITLE = "title";

  public static final String EXTRA_FILENAME = "filename";

  private String title;
  private String fileName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If there is no intent, both values stay null, and the title and the fragment are still set
    // up using null.
    if (getIntent() != null) {
      title = getIntent().getStringExtra(EXTRA_TITLE);
      fileName = getIntent().getStringExtra(EXTRA_FILENAME);
    }

    setTitle(title);
    // replace swaps out whatever fragment the container already holds, so on each onCreate the
    // container ends up with one fresh renderer for the current file name.
    getSupportFragmentManager().beginTransaction()
                               .replace(R.id.container, ImageRendererFragment.newInstance(fileName))
                               .commit();
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  @Override
  protected int getLayoutRes() {
    return co.tallato.R.layout.activity_image_renderer;
  }
}
