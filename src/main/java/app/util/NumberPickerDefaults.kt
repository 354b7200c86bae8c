/*
 * Supplies number picker defaults: a color set whose entries come either from the arguments or,
 * bit by bit, from l0.m0_2.f, plus the styleable attribute ids and an uppercase hex table.
 * Instances also produce a region widened horizontally from a size, a fresh insertion-ordered set
 * per call, and an m0_2 value.
 */
package app.util

import com.velrobex.irelandcalendar.R

import d1.f_2

import e1.q0_2

import i1.ImageVector

import l0.c2_2

import o0.i_2

import o2.l_2

import pd.lb_2

import si.m_2

import wd.m0_2
import wd.p0_2

import java.util.LinkedHashSet

class NumberPickerDefaults : q0_2, m_2, m0_2 {

    /**
     * The left edge is -extend and the right edge is f_2.d(size) + extend, so the region grows by
     * extend on both horizontal sides. The other coordinates come straight from 0 and f_2.b(size),
     * and layoutDirection does not affect the result.
     */
    override fun a(
        size: Long,
        layoutDirection: l_2,
        density: o2.c_2
    ): e1.f0_2 {
        val extend = density.V(lb.a_2.a)
        return e1.f0_2.b_2(
            d1.d_2(
                -extend,
                0.0f,
                f_2.d(size) + extend,
                f_2.b(size)
            )
        )
    }

    /**
     * Each call returns a new empty LinkedHashSet, so callers never share a set, and iteration
     * follows insertion order.
     */
    override fun b(): Any = LinkedHashSet<Any?>()

    override fun zza_5(): Any? {
        p0_2.a
        return lb_2.b.zza().zzj()
    }

    companion object {

        // Bits of defaultsMask mark the colors to take from the theme instead of the arguments
        @JvmStatic
        fun createColors(
            defaultPickerBackground: Long,
            selectedElementColor: Long,
            defaultTextColor: Long,
            dividerColor: Long,
            textSelectionColor: Long,
            composer: i_2,
            defaultsMask: Int
        ): c2_2 {
            composer.w(1621601574)
            // Example: defaultsMask 5 sets bits 1 and 4, so background and text come from
            // l0.m0_2.f while selected, divider and textSelection keep their arguments. Bits above
            // 0x10 are ignored.
            val background =
                if ((defaultsMask and 1) != 0) l0.m0_2.f(13, composer) else defaultPickerBackground
            val selected =
                if ((defaultsMask and 2) != 0) l0.m0_2.f(14, composer) else selectedElementColor
            val text =
                if ((defaultsMask and 4) != 0) l0.m0_2.f(24, composer) else defaultTextColor
            val divider =
                if ((defaultsMask and 8) != 0) l0.m0_2.f(m0.m_2.e, composer) else dividerColor
            val textSelection =
                if ((defaultsMask and 0x10) != 0) l0.m0_2.f(m0.m_2.f, composer) else textSelectionColor
            val colors = c2_2(background, selected, text, divider, textSelection)
            composer.I()
            return colors
        }

        @JvmField
        var cachedIcon: ImageVector? = null

        /**
         * instance and secondary are two distinct objects, so an identity check tells them apart.
         */
        @JvmField
        val instance = NumberPickerDefaults()

        @JvmField
        val secondary = NumberPickerDefaults()

        /**
         * A TypedArray read with this array indexes each attribute by its position here, so
         * reordering the entries shifts every index.
         */
        @JvmField
        val attributeIds = intArrayOf(
            R.attr.npv_AlternativeHint,
            R.attr.npv_AlternativeTextArrayWithMeasureHint,
            R.attr.npv_AlternativeTextArrayWithoutMeasureHint,
            R.attr.npv_DividerColor,
            R.attr.npv_DividerHeight,
            R.attr.npv_DividerMarginLeft,
            R.attr.npv_DividerMarginRight,
            R.attr.npv_EmptyItemHint,
            R.attr.npv_HintText,
            R.attr.npv_ItemPaddingHorizontal,
            R.attr.npv_ItemPaddingVertical,
            R.attr.npv_MarginEndOfHint,
            R.attr.npv_MarginStartOfHint,
            R.attr.npv_MaxValue,
            R.attr.npv_MinValue,
            R.attr.npv_RespondChangeInMainThread,
            R.attr.npv_RespondChangeOnDetached,
            R.attr.npv_ShowDivider,
            R.attr.npv_ShownCount,
            R.attr.npv_TextArray,
            R.attr.npv_TextColorHint,
            R.attr.npv_TextColorNormal,
            R.attr.npv_TextColorSelected,
            R.attr.npv_TextEllipsize,
            R.attr.npv_TextSizeHint,
            R.attr.npv_TextSizeNormal,
            R.attr.npv_TextSizeSelected,
            R.attr.npv_WrapSelectorWheel
        )

        /**
         * Maps a value from 0 to 15 to its uppercase digit; for example, 10 gives 'A'.
         */
        @JvmField
        val HEX_DIGITS_UPPER =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
    }
}
