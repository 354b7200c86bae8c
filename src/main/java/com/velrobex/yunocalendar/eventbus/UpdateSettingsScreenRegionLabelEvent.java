/*
 * An immutable event that carries one Region, set once when built and read back by its getter; a
 * null region passes through unchanged.
 */
package com.velrobex.yunocalendar.eventbus;

import com.velrobex.yunocalendar.model.Region;

/**
 * The region chosen on the settings screen.
 */
public class UpdateSettingsScreenRegionLabelEvent {

    private final Region selectedRegion;

    public UpdateSettingsScreenRegionLabelEvent(Region selectedRegion) {
        this.selectedRegion = selectedRegion;
    }

    public Region getSelectedRegion() {
        return selectedRegion;
    }
}
