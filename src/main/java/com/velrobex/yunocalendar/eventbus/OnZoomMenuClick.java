package com.velrobex.yunocalendar.eventbus;

/**
 * A tap on the screen's zoom menu, for the page at tabPosition: zoom in further where the page is
 * already zoomable in place (nonPhotoViewModeZoom), else enter (or leave) the zoomable picture.
 */
public class OnZoomMenuClick {

    private final int tabPosition;
    private final boolean nonPhotoViewModeZoom;
    private final boolean enterZoomMode;

    public OnZoomMenuClick(int tabPosition, boolean nonPhotoViewModeZoom, boolean enterZoomMode) {
        this.tabPosition = tabPosition;
        this.nonPhotoViewModeZoom = nonPhotoViewModeZoom;
        this.enterZoomMode = enterZoomMode;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public boolean isNonPhotoViewModeZoom() {
        return nonPhotoViewModeZoom;
    }

    public boolean isEnterZoomMode() {
        return enterZoomMode;
    }
}
