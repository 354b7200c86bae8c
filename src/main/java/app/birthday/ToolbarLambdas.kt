/*
 * Holds the toolbar's icon contents as mutable, JVM-visible composable fields, each tinted with
 * AppColors.IconTint. The close icon takes both its image and its localized description from
 * LocalStrings. The back icon uses the fixed label "Back". The last two pass a null description,
 * so accessibility services treat them as decorative.
 */
package app.birthday

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import c7.c_2
import com.google.android.gms.internal.ads.h91
import com.google.android.gms.internal.ads.pk1
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import theme.AppColors

internal object ToolbarLambdas {
    @JvmField var closeButtonContent: @Composable () -> Unit = {
        Icon(
            LocalStrings.closeIcon(),
            LocalStrings.getString(R.string.common_close),
            tint = AppColors.IconTint,
        )
    }

    @JvmField var backButtonContent: @Composable () -> Unit = {
        Icon(
            c_2.b(),
            "Back",
            tint = AppColors.IconTint,
        )
    }

    @JvmField var unlabeledButtonContent: @Composable () -> Unit = {
        Icon(
            h91.c(),
            null,
            tint = AppColors.IconTint,
        )
    }

    @JvmField var unlabeledIconContent: @Composable () -> Unit = {
        Icon(
            pk1.e(),
            null,
            tint = AppColors.IconTint,
        )
    }
}
