/*
 * Draws the close icon, with content description "Close", as a composable lambda, or skips it when
 * recomposition allows.
 */
package composables

import androidx.activity.t_2
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import material.IconComposables
import runtime.Composer
import runtime.ComposerSupport

object CloseButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Draws unless the changed flags masked with 11 equal 2 and the composer is skipping; for
        // example flags 2 gives 2 and 11 = 2, so a skipping composer jumps to the group end.
        if ((flags and 11) != 2 || !composer.isSkipping()) {
            val traceMarker = ComposerSupport.traceMarker
            IconComposables.icon(
                LocalStrings.closeIcon(),
                "Close",
                null,
                t_2.E(composer),
                composer,
                48,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
