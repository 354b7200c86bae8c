package com.velrobex.yunocalendar.eventbus;

/**
 * Posted by a page that can (or cannot) be zoomed, so the screen shows (or hides) its zoom menu.
 */
public class ShowHideZoomMenuItem {

    private final boolean show;

    public ShowHideZoomMenuItem(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
