/*
 * Copies the named asset into the cache directory, opens it with PdfRenderer and draws one page at
 * a time into an ImageView as a white-backed bitmap. onViewCreated opens the file and shows page
 * 0. The button handlers move pageIndex by one through showPage, which ignores out-of-range
 * indices. onDestroyView closes the renderer before its file descriptor. If opening fails, the
 * error is logged and both buttons are disabled.
 */
package co.tallato.static_resource;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.tallato.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Renders one page at a time of a PDF from the app's assets (the "filename" argument); the previous
 * and next buttons turn the pages and are enabled only where there is a page to turn to.
 */
public class PdfRendererFragment extends Fragment {

  private static final String ARG_FILENAME = "filename";

  ImageView imageView;
  Button buttonPrevious;
  Button buttonNext;

  private Unbinder unbinder;
  private ParcelFileDescriptor fileDescriptor;
  private PdfRenderer pdfRenderer;
  private int pageIndex;

  public static PdfRendererFragment newInstance(String fileName) {
    PdfRendererFragment fragment = new PdfRendererFragment();
    Bundle arguments = new Bundle();
    arguments.putString(ARG_FILENAME, fileName);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pdf_renderer, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String fileName = getArguments() != null ? getArguments().getString(ARG_FILENAME) : null;
    try {
      open(fileName);
      showPage(0);
    } catch (IOException | RuntimeException e) {
      Timber.e(e, "Cannot open %s", fileName);
      buttonPrevious.setEnabled(false);
      buttonNext.setEnabled(false);
    }
  }

  /**
   * PdfRenderer needs a seekable file, so the asset is copied to the cache first.
   */
  private void open(String fileName) throws IOException {
    // FileOutputStream truncates, so each open writes over any earlier cached copy with the same
    // name.
    File file = new File(requireContext().getCacheDir(), fileName);
    try (InputStream in = requireContext().getAssets().open(fileName);
         OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
    fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    pdfRenderer = new PdfRenderer(fileDescriptor);
  }

  private void showPage(int index) {
    // Guards both ends, so previous on page 0 or next on the last page does nothing. For example,
    // with 3 pages an index of 3 returns here and pageIndex stays 2.
    if (pdfRenderer == null || index < 0 || index >= pdfRenderer.getPageCount()) {
      return;
    }
    pageIndex = index;
    // PdfRenderer allows only one open page at a time, so try-with-resources closes this page
    // before another can be opened.
    try (PdfRenderer.Page page = pdfRenderer.openPage(index)) {
      Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
      // Rendering draws only the page content onto a bitmap that starts transparent, so the white
      // fill gives the page its background.
      bitmap.eraseColor(Color.WHITE);
      page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
      imageView.setImageBitmap(bitmap);
    }
    buttonPrevious.setEnabled(index > 0);
    buttonNext.setEnabled(index + 1 < pdfRenderer.getPageCount());
  }

  void onPreviousButtonClick() {
    showPage(pageIndex - 1);
  }

  void onNextButtonClick() {
    showPage(pageIndex + 1);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      if (pdfRenderer != null) {
        pdfRenderer.close();
      }
      if (fileDescriptor != null) {
        fileDescriptor.close();
      }
    } catch (IOException e) {
      Timber.e(e);
    }
    // Cleared so that a later onViewCreated opens the file anew and showPage never touches a
    // closed renderer.
    pdfRenderer = null;
    fileDescriptor = null;
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
