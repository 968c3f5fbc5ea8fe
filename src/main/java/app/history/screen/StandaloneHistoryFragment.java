/*
 * Screen that shows history tabs in a standalone view. The tabs to show come from fragment
 * arguments, or from app configuration when the arguments do not name them. All setup happens in
 * onCreateView, after the base class has inflated the layout that holds the tab panel.
 */
package app.history.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.PageFragment;
import app.config.AppConfig;
import app.ui.screens.TabHostScreen;

import de.talnolor.android.R;
import de.talnolor.ui.view.QuickInputPanel;
import de.talnolor.ui.view.TabHostView;

public class StandaloneHistoryFragment extends TabHostScreen {

    /**
     * Fragment containing the view pager of tabs for the embedded view of the history
     */
    public StandaloneHistoryFragment(@Nullable PageFragment historyActivity) {
        super(null, R.layout.haf_view_quick_input_panel, TabHostView.TabType.TEXT);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        QuickInputPanel panel = v.findViewById(R.id.tabhost_history);

        // The TABS argument wins whenever its key is present, even if its value is null; otherwise
        // the STANDALONE_HISTORY_TABS config value is read.
        String[] tabs = getArguments() != null && getArguments().containsKey("de.talnolor.ui.history.screen.TABS")
                ? getArguments().getStringArray("de.talnolor.ui.history.screen.TABS")
                : AppConfig.instance.getStringArray("STANDALONE_HISTORY_TABS", "");
        // TMT_ALLOWED is false when there are no arguments or the key is missing.
        boolean tmtAllowed = getArguments() != null && getArguments().containsKey(
                "de.talnolor.ui.history.screen.TMT_ALLOWED") && getArguments().getBoolean(
                "de.talnolor.ui.history.screen.TMT_ALLOWED");
        // A null tab list leaves the panel without the standalone setup.
        if (tabs != null) {
            panel.setupForStandaloneView(talnolorContext, getChildFragmentManager(), tabs,
                                         tmtAllowed
            );
        }
        return v;
    }
}
