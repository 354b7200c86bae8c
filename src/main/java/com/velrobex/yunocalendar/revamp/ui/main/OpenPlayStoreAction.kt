package com.velrobex.yunocalendar.revamp.ui.main

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import b.l.b.b.f.k.o_2

class OpenPlayStoreAction(
    private val activity: Main2Activity,
) : () -> Unit {
    override fun invoke() {
        o_2.E(activity, "Update App", "Clicked on Update at Settings Screen")
        val context = activity.getContext()
        val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        var isFound = false
        val activityInfoList =
            context.packageManager.queryIntentActivities(goToMarket, 0)
        for (info in activityInfoList) {
            if (info.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val componentName = ComponentName(
                    info.activityInfo.applicationInfo.packageName,
                    info.activityInfo.name,
                )
                goToMarket.addFlags(flags)
                goToMarket.component = componentName
                context.startActivity(goToMarket)
                isFound = true
                break
            }
        }
        // The fallback intent carries none of the flags or the component set above.
        if (!isFound) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)),
            )
        }
    }
}
