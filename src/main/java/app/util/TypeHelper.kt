/*
 * Holds shared singletons, named v_2 markers, hex helpers and a cached icon slot. The class itself
 * implements m0_2 and hx.b_2.b_3, and its c method turns an e_2 state into an iterable built from
 * that state's supertypes.
 */
package app.util

import e1.w0_2

import i1.ImageVector

import ix.r_2

import jv.e_2
import jv.g_2

import pd.ba_2

import vx.v_2

import wd.m0_2
import wd.p0_2

import zw.e0_2

class TypeHelper : m0_2, hx.b_2.b_3 {
    companion object {
        @JvmField
        var cachedIcon: ImageVector? = null

        @JvmField
        var cachedValue: oq.a_2? = null

        @JvmField
        val primary = TypeHelper()

        @JvmField
        val secondary = TypeHelper()

        @JvmField
        val placeholder = w0_2()

        @JvmField
        val conditionFalse = v_2("CONDITION_FALSE")

        @JvmField
        val listEmpty = v_2("LIST_EMPTY")

        @JvmField
        val HEX_DIGITS_LOWER =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        /**
         * Accepts either case, so 'b' and 'B' both give 11. Any other character throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun hexDigitValue(c: Char): Int =
            when (c) {
                in '0'..'9' -> c - '0'
                in 'a'..'f' -> c - 'a' + 10
                in 'A'..'F' -> c - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $c")
            }
    }

    override fun zza_5(): Any? {
        p0_2.a
        return ba_2.b.zza().zzp()
    }

    override fun c(state: Any?): Iterable<*> {
        // The cast is non-nullable, so a null state, or any state that is not an e_2, fails with
        // an exception.
        val descriptor: g_2 = state as e_2
        wv.x_2.p
        val supertypes: Collection<e0_2> = descriptor.l().b()
        val sequence = ix.v_2.F(hu.x_2.W(supertypes), wv.v_2.a)
        return r_2(sequence)
    }
}
