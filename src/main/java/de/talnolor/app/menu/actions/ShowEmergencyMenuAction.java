/*
 * Menu entry that opens GetHelpActivity without a transition animation. It has a fixed item id and
 * priority 0. It gets a Context from the supplied provider each time it executes or looks up its
 * tooltip key, rather than keeping one itself.
 */
package de.talnolor.app.menu.actions;

import android.content.Context;
import android.content.Intent;

import app.emergency.location.GetHelpActivity;
import app.binding.MenuItemModel;

import de.talnolor.android.R;

/**
 * This {@link MenuItemModel} represents the emergency action.
 */
public final class ShowEmergencyMenuAction extends MenuItemModel {

    public ContextProvider contextProvider;

    public ShowEmergencyMenuAction(ContextProvider contextProvider) {
        super(R.string.haf_action_dial_emergency);
        this.contextProvider = contextProvider;

        setTitleResId(R.string.haf_action_dial_emergency);
        setIconResId(R.drawable.haf_action_warning);
    }

    @Override
    public int getItemId() {
        return R.id.emergency_menu_item;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void execute() {
        // The provider is asked at execution time, so it must return a usable Context whenever the
        // item is tapped.
        Context context = contextProvider.getContext();

        Intent intent = new Intent(context, GetHelpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public String getTooltipKey() {
        return contextProvider.getContext().getString(R.string.haf_tooltip_menuaction_help_key);
    }

    public interface ContextProvider {
        Context getContext();
    }
}
