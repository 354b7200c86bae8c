package com.velrobex.yunocalendar.eventbus;

/**
 * The answer given in the terms-and-conditions dialog.
 */
public class TnCDialogEvent {

    private final boolean hasAccepted;

    public TnCDialogEvent(boolean hasAccepted) {
        this.hasAccepted = hasAccepted;
    }

    public boolean isHasAccepted() {
        return hasAccepted;
    }
}
