/*
 * Lets a module be given the FragmentManager it should use.
 */
package app.home.module;

import androidx.fragment.app.FragmentManager;

public interface ModuleFragmentCallback {
	void setFragmentManager(FragmentManager fm);
}
