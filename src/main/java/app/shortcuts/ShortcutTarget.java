/*
 * Describes a shortcut destination, built from either a journey request or a station request, and
 * turns it into a VIEW intent for TalnolorApp. The constructor sets sourceType to 2 for a journey
 * and 1 for a station, and getLocationName picks the journey target or the station start from it.
 * Callers set the public flags and the shortcut key and type before calling toIntent.
 */
package app.shortcuts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.request.RequestParams;
import app.connection.request.JourneyRequest;
import app.search.online.WellaLinRequest;

import de.talnolor.main.TalnolorApp;

public class ShortcutTarget {
    public final int sourceType;
    public boolean includeTime;
    public JourneyRequest connection;
    public WellaLinRequest station;
    public String shortcutKey;
    public String shortcutType;
    public boolean startSearch;

    public ShortcutTarget(JourneyRequest connection) {
        this.connection = connection;
        this.sourceType = 2;
    }

    public String getLocationName() {
        switch (this.sourceType) {
            case 1: {
                return this.station.startLocation.getName();
            }
            case 2: {
                return this.connection.target.getName();
            }
        }
        // Any other sourceType yields an empty string.
        return "";
    }

    public ShortcutTarget(WellaLinRequest station) {
        this.station = station;
        this.sourceType = 1;
    }

    public Intent toIntent(Context context) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setClass(context, TalnolorApp.class);
        intent.addFlags(0x10000000);
        intent.addFlags(0x20000000);
        Bundle b = new Bundle();
        // The source value written here depends on whether connection is non-null, not on
        // sourceType.
        b.putInt("de.talnolor.android.source", this.connection != null ? 2 : 1);
        RequestParams request = this.connection;
        b.putString("de.talnolor.android.requestdata", request != null ? request.toParamString(0) : this.station.toParamString(0));
        b.putBoolean("de.talnolor.android.time", this.includeTime);
        b.putBoolean("de.talnolor.android.search", this.startSearch);

        // Key and type are added only together; if either is null, neither goes into the bundle.
        if (this.shortcutType != null && this.shortcutKey != null) {
            b.putString("de.talnolor.android.dynamicshortcut.key", this.shortcutKey);
            b.putString("de.talnolor.android.dynamicshortcut.type", this.shortcutType);
        }

        intent.putExtras(b);
        return intent;
    }
}
