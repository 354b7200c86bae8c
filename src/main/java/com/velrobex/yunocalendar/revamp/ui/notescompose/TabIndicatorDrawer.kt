/*
 * Builds a modifier from the selected tab's position and passes it, with the resolved
 * light_primary_color, to i0_2.n.b.
 */
package com.velrobex.yunocalendar.revamp.ui.notescompose

import com.velrobex.irelandcalendar.R
import l0.k4_2

internal class TabIndicatorDrawer(
    private val tabSelection: j0
) : (List<k4_2>, o0.i_2?, Int) -> Unit {

    /**
     * Requires tabSelection to be a j0.c_2 and its a.b to index tabPositions; otherwise it throws.
     */
    override fun invoke(
        tabPositions: List<k4_2>,
        composer: o0.i_2?,
        number: Int,
    ) {
        // Indicator placed under the currently selected tab
        val modifier = androidx.transition.i0_2.z(tabPositions[(tabSelection as j0.c_2).a.b])
        androidx.transition.i0_2.n.b(
            4,
            48,
            0,
            w1.c_2.a(R.color.light_primary_color, composer),
            composer,
            modifier
        )
    }
}
