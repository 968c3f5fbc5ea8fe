/*
 * Paints a footer surface in a background or tap color, with a translucent white band over its top
 * half. On each redraw it asks the attached fragment to set the footer texts that match the
 * current color. A click toggles the color and announces it, unless the indicator flag is set,
 * which also stops the text updates.
 */
package co.tallato.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

public class NativeV3FooterSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

  private static final String TAG = NativeV3FooterSurfaceView.class.getSimpleName();

  private SurfaceHolder holder;
  private boolean isIndicatorOn = false;
  private int background = Color.parseColor("#77777A");
  private int tappedColor = Color.parseColor("#FF0000");
  private final Paint color = new Paint();
  private boolean tapped = false;
  /**
   * Every use casts this to NativeV3Fragment, so any other Fragment type throws ClassCastException
   * at the next redraw.
   */
  private Fragment view;

  public NativeV3FooterSurfaceView(Context context) {
    super(context);
    init();
  }

  public NativeV3FooterSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NativeV3FooterSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    this.holder = getHolder();
    holder.addCallback(this);

    setOnClickListener(v -> {
      // While the indicator flag is set, clicks are ignored and the color cannot change.
      if (this.isIndicatorOn) {
        return;
      }
      tapped = !tapped;
      announceForBackgroundColorChange();
      invalidate();
    });
  }

  private void announceForBackgroundColorChange() {
      announceForAccessibility(tapped ? getContext().getString(R.string.V3_color_changed_to_secondary_bottom_voonly)
          : getContext().getString(R.string.V3_color_changed_to_primary_bottom_voonly));
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    invalidate(); // Trigger a re-draw with the new size.
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // A SurfaceView skips onDraw unless this flag is cleared. The initial frame is drawn directly
    // onto the locked canvas through draw.
    setWillNotDraw(false);

    final Canvas canvas = holder.lockCanvas();
    draw(canvas);
    invalidate();
    holder.unlockCanvasAndPost(canvas);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {}

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (tapped) {
      canvas.drawColor(tappedColor);
      // Secondary texts are set only when the helper reports the feature on for the fragment's
      // configuration. Otherwise the tap color shows with whatever texts were set last.
      if ((this.view != null) && NativeV3Helper.isCurrentTimeFeatureTurnedOn(((NativeV3Fragment) this.view).getV3Conf())) {
        if (!isIndicatorOn) {
          setupFooterSecondaryTexts();
        }
      }
    } else {
      canvas.drawColor(background);
      // These texts are set again on every untapped redraw, not only when the color toggles.
      if ((this.view != null) && !isIndicatorOn) {
        setupFooterTexts();
      }
    }

    // Draw the translucent panel.
    color.setColor(Color.parseColor("#40FFFFFF"));
    // The band is sized from the canvas passed in.
    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight() / 2f, color);
  }

  void setOnTouchColor(String colorHex) {
    tappedColor = Color.parseColor(colorHex);
    invalidate();
  }

  void setBackgroundColor(String colorHex) {
    background = Color.parseColor(colorHex);
    invalidate();
  }

  void setView(Fragment view) {
    this.view = view;
  }

  /**
   * The flag is only stored and no redraw is requested, so the change takes effect at the next
   * redraw or click.
   */
  void setIndicatorOnOffFlag(boolean isIndicatorOn) {
    this.isIndicatorOn = isIndicatorOn;
  }

  private void setupFooterSecondaryTexts() {
    ((NativeV3Fragment) this.view).setupFooterSecondaryText();
    ((NativeV3Fragment) this.view).setupFooterSubtitleSecondaryText();
  }

  private void setupFooterTexts() {
    ((NativeV3Fragment) this.view).setupFooterTopText();
    ((NativeV3Fragment) this.view).setupFooterBottomText();
  }

}
