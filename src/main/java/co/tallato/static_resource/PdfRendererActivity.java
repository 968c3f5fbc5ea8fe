/*
 * Reads the title and filename extras and shows the title. It then hosts a PdfRendererFragment for
 * the file in the container view, without the hamburger menu.
 */
package co.tallato.static_resource;

import android.os.Bundle;

import co.tallato.base.MasterActivity;

/**
 * Shows one of the app's PDF files (assets, "filename" extra) under the "title" extra, page by page.
 */
public class PdfRendererActivity extends MasterActivity {

  public static final String EXTRA_TITLE = "title";

  public static final String EXTRA_FILENAME = "filename";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String title = getIntent().getStringExtra(EXTRA_TITLE);
    String fileName = getIntent().getStringExtra(EXTRA_FILENAME);
    setTitle(title);
    // Runs only on a fresh start, because after recreation the fragment manager restores the
    // existing fragment and a second one would be stacked on it.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(co.tallato.R.id.container, PdfRendererFragment.newInstance(fileName))
          .commit();
    }
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  @Override
  protected int getLayoutRes() {
    return co.tallato.R.layout.activity_pdf_renderer;
  }
}
