package com.velrobex.yunocalendar.eventbus;

/**
 * Asks the photo viewer to fade in its transition image.
 */
public class ShowZoomImageAnimation {
}
