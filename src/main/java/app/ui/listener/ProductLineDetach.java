/*
 * Removes the map preview fragment of a ProductLineView. Nothing happens when there is no map
 * fragment, when the host activity is finishing or destroyed, or when its fragment manager is
 * destroyed. Before removal, the preview click listeners are cleared so they no longer call into
 * the view.
 */
package app.ui.listener;

import androidx.fragment.app.FragmentManager;

import de.talnolor.ui.view.ProductLineView;

public class ProductLineDetach implements Runnable {

    public final ProductLineView view;


    public ProductLineDetach(ProductLineView view) {
        this.view = view;
    }


    @Override
    public void run() {

        if (view.mapScreen == null) {
            return;
        }

        if (!view.sectionBinder.getHostActivity().isFinishing() && !view.sectionBinder.getHostActivity().isDestroyed()) {
            view.mapScreen.previewClickListener = null;
            if (view.mapScreen.previewClickable && view.mapScreen.previewView != null) {
                view.mapScreen.previewView.setOnClickListener(null);
            }
            final FragmentManager fm = view.sectionBinder.getHostActivity().getSupportFragmentManager();
            if (fm.isDestroyed()) {
                return;
            }
            fm.beginTransaction().disallowAddToBackStack().remove(view.mapScreen).commitAllowingStateLoss();
        }
    }


}
