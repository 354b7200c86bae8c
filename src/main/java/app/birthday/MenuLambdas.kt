/*
 * Supplies the menu button's icon content, tinted, with "Menu" as its accessibility description.
 */
package app.birthday

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.ads.gp0

internal object MenuLambdas {
    @JvmField var menuButtonContent: @Composable () -> Unit = {
        Icon(
            gp0.f(),
            "Menu",
            tint = e1.y_2.e,
        )
    }
}
