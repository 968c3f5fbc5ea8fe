/*
 * Base page for editing a group of request options; subclasses supply the option view builder and
 * its UI group. The builder's data source holds the options being edited. Saving commits them into
 * optionsHolder and returns to the parent with result code 9. Back goes through onAcceptClicked,
 * which saves directly while the accept flag is on and otherwise confirms before dropping changes.
 * Reset clears each top-level option; refresh stays off unless a subclass enables canRefresh.
 */
package app.ui.screens;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PageFragment;
import app.util2.ViewUtils;
import app.config.AppConfig;
import app.request.ObservableState;
import app.request.RequestParams;
import app.connection.details.OptionViewBuilder;
import app.util.AppUtils;

import de.talnolor.android.R;
import de.talnolor.app.menu.actions.RefreshMenuAction;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.tracking.Webbug;

public abstract class OptionsScreen<RP extends RequestParams> extends PageFragment {

    public ObservableState<RP> optionsHolder;
    public OptionViewBuilder<RP> optionsHelper;
    public PageFragment parent;

    public OptionsScreen(PageFragment parent, ObservableState<RP> optionsHolder) {
        this.parent = parent;
        this.optionsHolder = optionsHolder;
    }

    private void onCancelConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        finishWithResult();
    }

    private void onSaveClicked(View view) {
        saveOptions();
        finishWithResult();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setTitle(AppUtils.getStringByName(context, getOptionGroup(context).getNameId(), R.string.haf_options));

        if (optionsHelper == null) {
            optionsHelper = createOptionsHelper(context);
            optionsHelper.urlOpener = new DefaultOptionsListener();
        }

        // Back press goes through onAcceptClicked, so leaving always runs the save-or-confirm
        // logic.
        backPressAction = this::onAcceptClicked;

        if (AppConfig.getInstance().isResetEnabled()) {
            addAction(R.string.haf_reset, 0, 0, this::resetOptions);
        }

        // The refresh action is added only when a subclass allows refresh and the config enables
        // it.
        if (canRefresh() && AppConfig.getInstance().isRefreshEnabled()) {
            addMenuAction(new RefreshMenuAction(5, this::onRefresh));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The option views are built from the helper's root group, which onAttach has created by
        // this point.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.haf_screen_options, container, false);
        ViewGroup optionContainer = layout.findViewById(R.id.layout_options_container);
        if (optionContainer != null) {
            optionsHelper.addGroupChildren(optionContainer, optionsHelper.rootGroup);
        }
        Button buttonSave = layout.findViewById(R.id.button_save);
        if (buttonSave != null) {
            // The accept button is hidden by default through this flag; in that case back saves.
            if (AppConfig.featureFlags.getBoolean("DISABLE_ACCEPT_IN_OPTIONS", true)) {
                buttonSave.setVisibility(View.GONE);
            }
            buttonSave.setOnClickListener(this::onSaveClicked);
        }

        SwipeRefreshLayout swipeRefreshLayout = layout.findViewById(R.id.swipe_refresh);
        setupRefresh(swipeRefreshLayout);

        return layout;
    }

    @Override
    public void markResumed() {
        super.markResumed();

        String trackingKey = getOptionGroup(requireContext()).getTrackingKey();
        if (trackingKey != null) {
            Webbug.trackScreen(requireActivity(), trackingKey);
        }
    }

    public void setupRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            ViewUtils.applySwipeRefreshColors(swipeRefreshLayout);
            // Pull-to-refresh is enabled only when canRefresh and the config allow it, but the
            // listener is set either way.
            swipeRefreshLayout.setEnabled(canRefresh() && AppConfig.getInstance().isPullRefreshEnabled());
            swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    public boolean canRefresh() {
        return false;
    }

    public void onRefresh() {
    }

    /**
     * Changes are detected by comparing the hash codes of the edited options and the holder's
     * value, so equal hashes count as unchanged.
     */
    public final void onAcceptClicked() {
        if (AppConfig.featureFlags.getBoolean("DISABLE_ACCEPT_IN_OPTIONS", true)) {
            saveOptions();
            finishWithResult();
        } else if (getOptions().hashCode() != optionsHolder.getValue().hashCode()) {
            // unsaved changes: ask before leaving
            showCancelDialog();
        } else {
            finishWithResult();
        }
    }

    public RP getOptions() {
        return optionsHelper.dataSource.getValue();
    }

    public final void finishWithResult() {
        getNavigator().navigateForResult(parent, this, 9);
    }

    /**
     * Clears each direct child of the root group in the current options, then commits those
     * options back to the data source.
     */
    public void resetOptions() {
        OptionViewBuilder<RP> helper = optionsHelper;
        RP options = helper.dataSource.getValue();
        for (OptionUiDefinition definition : helper.rootGroup.getChildren()) {
            helper.clearValue(definition, options);
        }
        helper.dataSource.commit(options);
    }

    public void saveOptions() {
        optionsHolder.commit(getOptions());
    }

    public abstract OptionViewBuilder<RP> createOptionsHelper(Context context);

    public abstract OptionUiGroup getOptionGroup(Context context);

    /**
     * Yes drops the edits by returning without saving; No only closes the dialog.
     */
    public final void showCancelDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.haf_options_confirm_cancel)
                .setPositiveButton(R.string.haf_yes, this::onCancelConfirmed)
                .setNegativeButton(R.string.haf_no, null)
                .show();
    }

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public class DefaultOptionsListener implements OptionViewBuilder.UrlOpener {
        /** The screen whose navigation opens the option group's page. */
        public final OptionsScreen<RP> screen = OptionsScreen.this;
    }
}
