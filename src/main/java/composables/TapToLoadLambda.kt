/*
 * Shows the monthly Chinese zodiac "tap to load" string resource as text inside a row scope, or
 * skips it during recomposition when possible.
 */
package composables

import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings
import material.TextComposables
import runtime.Composer
import runtime.ComposerSupport
import style.TextAlignValue
import text.RowContentScope

object TapToLoadLambda : Function3<RowContentScope, Composer, Int, Unit> {
    override fun invoke(box: RowContentScope, composer: Composer, flags: Int) {
        // Draws unless the flags masked with 81 equal 16 and the composer is skipping; for example
        // flags 16 gives 16 and 81 = 16, so a skipping composer calls skipToGroupEnd instead.
        if ((flags and 81) != 16 || !composer.isSkipping()) {
            val traceMarker = ComposerSupport.traceMarker
            // The string is resolved through the composer, so text is looked up during
            // composition; most style arguments are passed as null or 0L, and only the alignment
            // is given explicitly.
            TextComposables.text(
                LocalStrings.string(
                    R.string.monthly_chinese_zodiac_tap_to_load,
                    composer
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlignValue(3),
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65022
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
