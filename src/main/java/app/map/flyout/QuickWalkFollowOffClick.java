/*
 * Turns off position following in the walk directions flyout, logs a tracking event, and announces
 * the end of follow mode for accessibility through the stored view rather than the clicked one.
 */
package app.map.flyout;

import android.view.View;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

public final class QuickWalkFollowOffClick implements View.OnClickListener {
  public final View view;

  public final WalkDirectionsFlyout panel;

  public QuickWalkFollowOffClick(View view, WalkDirectionsFlyout panel, View view2) {
    super();
    this.view = view;
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    Webbug.trackEvent("mapflyout-quickwalk-followmode-disabled");
    panel.followHandler.stopFollowing();
    this.view.announceForAccessibility(panel.context.getText(R.string.haf_quick_walk_follow_ended_content_description));
  }
}
