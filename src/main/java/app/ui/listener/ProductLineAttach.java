/*
 * Loads the map preview fragment for a ProductLineView. When the view is not attached to a window,
 * it only sets needsMapLoad so the load can be done later. Otherwise it replaces the preview
 * container with the map fragment and runs the transaction at once; commitAllowingStateLoss keeps
 * the commit from throwing after the state has been saved.
 */
package app.ui.listener;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import de.talnolor.ui.view.ProductLineView;

public class ProductLineAttach implements Runnable {

    public final ProductLineView view;


    public ProductLineAttach(ProductLineView view) {
        this.view = view;
    }


    @Override
    public void run() {
        if (!ViewCompat.isAttachedToWindow(view)) {
            view.needsMapLoad.set(true);
        } else {
            FragmentManager fm = view.sectionBinder.getHostActivity().getSupportFragmentManager();
            fm.beginTransaction().disallowAddToBackStack().replace(view.mapWalkPreviewId, view.mapScreen).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }


}
