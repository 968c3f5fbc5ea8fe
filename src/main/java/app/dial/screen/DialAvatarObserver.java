/*
 * Puts the face image of each non-null Avatar from the observed LiveData onto the fragment's drag
 * host; null values are ignored.
 */
package app.dial.screen;

import androidx.lifecycle.Observer;

import b.a.calrotro.avatar.Avatar;

public class DialAvatarObserver implements Observer<Avatar> {

	public final DialRequestFragment fragment;

	public DialAvatarObserver(DialRequestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(Avatar avatar) {
		if (avatar != null) {
			fragment.dragLayoutHost.setAvatarFace(avatar.image);
		}
	}
}
