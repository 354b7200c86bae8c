/*
 * Adapts Main2Activity.onRegionTextClicked into a Region-taking function, forwarding each clicked
 * region unchanged.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import com.velrobex.yunocalendar.model.Region

class RegionTextClickedReference(private val receiver: Main2Activity) : (Region) -> Unit {
    override fun invoke(region: Region) {
        receiver.onRegionTextClicked(region)
    }
}
