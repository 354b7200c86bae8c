/*
 * Holds two ready-made composable slots for a screen bar: a title whose text comes from
 * LocalStrings and a back icon, both drawn in PrimaryTextColor.
 */
package app.festival

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.icons.backIcon
import app.theme.PrimaryTextColor

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings

object FestivalLambdas {
    val festivalTitleLambda: @Composable () -> Unit = {
        Text(
            text = LocalStrings.getString(R.string.screen_title_festivals_n_holidays),
            color = PrimaryTextColor
        )
    }

    /**
     * The "Back" string is the icon's content description for accessibility services.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(backIcon, "Back", tint = PrimaryTextColor)
    }
}
