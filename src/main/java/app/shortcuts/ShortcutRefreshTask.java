/*
 * Background cleanup that applies the configuration to the launcher shortcuts. With dynamic
 * shortcuts switched off, it removes all dynamic shortcuts and disables pinned ones that carry the
 * app's dynamic extra. Otherwise it drops candidates of types the configuration turns off and
 * resyncs only when something changed.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

import app.config.ConfigStore;

import de.talnolor.app.MainConfig;
import de.talnolor.shortcuts.ShortcutType;

import java.util.stream.Collectors;

public class ShortcutRefreshTask extends ShortcutSyncTask {

    public ShortcutRefreshTask(Context context, ShortcutDao dao) {
        super(context, dao, null);
    }

    @Override
    public Void doInBackground(Void... params) {
        Context context = this.contextRef.get();
        // ShortcutManager exists only from API level 25, and a cleared context leaves nothing to
        // update.
        if (context != null && Build.VERSION.SDK_INT >= 25) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                return null;
            }
            if (!ConfigStore.instance.mainConfig.getBoolean("DYNAMIC_SHORTCUTS_ENABLED", false)) {
                manager.removeAllDynamicShortcuts();
                manager.disableShortcuts(manager.getPinnedShortcuts()
                        .stream()
                        .filter(shortcutInfo -> shortcutInfo.getExtras() != null &&
                                shortcutInfo.getExtras().getBoolean("de.talnolor.shortcuts.type.dynamic"))
                        .map(ShortcutInfo::getId)
                        .collect(Collectors.toList()));
                return null;
            }

            ShortcutDaoImpl daoImpl = (ShortcutDaoImpl) dao;
            // Forces a resync when no dynamic shortcuts are published yet candidates exist; this
            // is checked before the deletes below.
            boolean changed = manager.getDynamicShortcuts()
                    .isEmpty() && !daoImpl.getAllCandidates()
                    .isEmpty();
            // Drop candidates of shortcut types that the configuration no longer offers
            if (!MainConfig.currentInstance.isRalneVikEnabled() &&
                    daoImpl.deleteByType(ShortcutType.TAKE_ME_THERE) > 0) {
                changed = true;
            }
            if (MainConfig.currentInstance.isStationTableCallPrevented() && daoImpl.deleteByType(ShortcutType.STATION_TABLE) > 0) {
                changed = true;
            }
            if (MainConfig.currentInstance.isTripSearchCallPrevented() && daoImpl.deleteByType(ShortcutType.CONNECTION) > 0) {
                changed = true;
            }
            if (changed) {
                syncShortcuts(null);
            }
        }
        return null;
    }
}
