/*
 * Page shown under the my-train title whose layout offers a button that opens the "trainsearch"
 * navigation stack. The view is inflated once and cached in emptyView.
 */
package app.ui.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PageFragment;
import app.config.MainScreenHost;

import de.talnolor.android.R;

public class MyTrainEmptyScreen extends PageFragment implements TrainScreenMarker {
    public ViewGroup emptyView;

    public MyTrainEmptyScreen(MainScreenHost mainScreenHost) {
        super(mainScreenHost);
        setTitle(getContext().getString(R.string.haf_nav_title_mytrain));
        setMenuPending();
        setBackActionToChild(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Later calls return the cached view without inflating again.
        if (this.emptyView == null) {
            ViewGroup root = (ViewGroup) layoutInflater.inflate(R.layout.haf_screen_mytrain_empty, viewGroup, false);
            this.emptyView = root;
            View searchButton = root.findViewById(R.id.mytrain_call_trainsearch);
            // The layout may lack the button, in which case no click handler is attached.
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyTrainEmptyScreen.this.talnolorContext.getNavigation().showStack("trainsearch");
                    }
                });
            }
        }
        return this.emptyView;
    }
}
