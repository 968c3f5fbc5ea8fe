/*
 * Abstract RelativeLayout base for map overlay content: a subclass binds itself to a screen, mode
 * controller and settings in attach, reports how far its buttons reach from the bottom, and
 * returns the layout holding the map controls.
 */
package de.talnolor.maps.view;

import android.content.Context;
import android.widget.RelativeLayout;

import app.livemap.controller.MapModeController;
import app.map.overlay2.MapSettings;

import de.talnolor.maps.screen.BasicMapScreen;

public abstract class BasicMapContent extends RelativeLayout {
    public BasicMapContent(Context context) {
        super(context);
    }

    /**
     * No-op hooks; subclasses override only the ones they need.
     */
    public void onShow() {
    }

    public void onHide() {
    }

    public void setMode(String str) {
    }

    public abstract void attach(BasicMapScreen basicMapScreen, MapModeController mapModeController, MapSettings mapSettings);

    public abstract int getButtonsOffset();

    public abstract RelativeLayout getMapView();
}
