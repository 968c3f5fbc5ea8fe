/*
 * Places the avatar above the circle's selected child once layout has produced real positions. The
 * listener removes itself on its first callback, so each registration runs only once. Screen
 * coordinates are made relative to the drag host. The avatar is centred horizontally over the item
 * and raised by its own height. It is then lowered by half the height of the deepest tagged view
 * inside the item, or of the item itself when none is found.
 */
package app.dial.screen;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util2.ViewUtilsKt;

import de.talnolor.ui.draganddrop.DragAndDropLayout;
import de.talnolor.ui.view.CircularLayout;

public class DialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final DialRequestFragment fragment;
	public final CircularLayout dragLayout;
	public final DragAndDropLayout dragLayoutHost;

	public DialLayoutListener(DialRequestFragment fragment, CircularLayout dragLayout, DragAndDropLayout dragLayoutHost) {
		this.fragment = fragment;
		this.dragLayout = dragLayout;
		this.dragLayoutHost = dragLayoutHost;
	}

	@Override
	public void onGlobalLayout() {
		dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

		View selectedItem = dragLayout.selectedChild;

		if (selectedItem != null) {
			View itemFace = ViewUtilsKt.findDeepestTaggedView(selectedItem);
			if (itemFace != null) {
				int[] dragLayoutLoc = new int[2];
				dragLayoutHost.getLocationOnScreen(dragLayoutLoc);
				int[] itemLocation = new int[2];
				selectedItem.getLocationOnScreen(itemLocation);
				// Example: item at (400, 600), host at (0, 100), avatar 120 by 120, item 80 wide
				// and face 60 high gives x = 400 - 20 = 380 and y = 600 - 100 - 120 + 30 = 410.
				dragLayoutHost.setAvatarDefaultPosition(
						itemLocation[0] - dragLayoutLoc[0]
								- (dragLayoutHost.avatarView.getWidth() - selectedItem.getWidth()) / 2,
						itemLocation[1] - dragLayoutLoc[1]
								- dragLayoutHost.avatarView.getHeight()
								+ itemFace.getHeight() / 2
				);
				dragLayoutHost.resetAvatarPosition();

			} else {
				int[] dragLayoutLoc = new int[2];
				dragLayoutHost.getLocationOnScreen(dragLayoutLoc);
				int[] itemLocation = new int[2];
				selectedItem.getLocationOnScreen(itemLocation);
				dragLayoutHost.setAvatarDefaultPosition(
						itemLocation[0] - dragLayoutLoc[0]
								- (dragLayoutHost.avatarView.getWidth() - selectedItem.getWidth()) / 2,
						itemLocation[1] - dragLayoutLoc[1]
								- dragLayoutHost.avatarView.getHeight()
								+ selectedItem.getHeight() / 2
				);
				dragLayoutHost.resetAvatarPosition();
			}
		}
		// Runs even when no child is selected, so the avatar is reset after every layout pass this
		// listener sees.
		dragLayoutHost.resetAvatarPosition();
	}

}
