/*
 * ButterKnife binder for a PDF page viewer. The constructor looks up the page image and the
 * previous and next buttons, stores them in the fragment, and routes the button clicks to the
 * fragment's handlers. The button views are kept in this binder so that unbind can detach their
 * listeners and then clear the fragment's view fields. unbind may run only once per binding.
 */
package co.tallato.static_resource;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class PdfRendererFragment_ViewBinding implements Unbinder {
  private PdfRendererFragment target;

  private View previousButtonView;

  private View nextButtonView;

  public PdfRendererFragment_ViewBinding(final PdfRendererFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    View view;
    // The view is first fetched untyped so that the same reference can take both the typed field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.previous, "field 'buttonPrevious' and method 'onPreviousButtonClick'");
    target.buttonPrevious = Utils.castView(view, R.id.previous, "field 'buttonPrevious'", Button.class);
    // This reference is kept so that unbind can remove the listener even after the fragment's
    // field is set to null.
    previousButtonView = view;
    // A ButterKnife debouncing listener collapses rapid repeated taps, so one burst of taps
    // reaches onPreviousButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'buttonNext' and method 'onNextButtonClick'");
    target.buttonNext = Utils.castView(view, R.id.next, "field 'buttonNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PdfRendererFragment target = this.target;
    // This guard is checked before anything is cleared, so an unbind after the first one throws
    // instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.buttonPrevious = null;
    target.buttonNext = null;

    // Detaching the listeners stops the anonymous classes from holding the fragment alive through
    // the button views.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
