package com.velrobex.yunocalendar.revamp.ui.settings

import ads.AdBanner
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.ads.nd_2

/**
 * Ad Banner element — displays the banner advertisement.
 */
@Composable
internal fun SettingsAdBanner() {
    // The argument comes from nd_2.b() on each composition.
    AdBanner(nd_2.b())
}
