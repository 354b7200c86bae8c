/*
 * Holds six lambdas, each wrapped by v0.b_2.c with its own integer constant and built once when
 * the object is first accessed: two text labels and four icons. Each lambda draws only after a
 * check of its changed mask and composer.j(), and otherwise calls composer.E(). Three of the icons
 * keep their built vector in a static field outside this object.
 */
package app.ui.components

import com.google.android.gms.internal.ads.kn0
import com.google.android.gms.internal.ads.og0
import com.velrobex.irelandcalendar.R
import com.velrobex.yunocalendar.data.localdata.LocalStrings

object PagingButtons {

    @JvmField
    val retryButton: v0.a_2 = v0.b_2.c({ scope: y.b2_2, composer: o0.i_2, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.j()) {
            // Draws unless the masked changed value is exactly 16 and composer.j() is true. For
            // example, changed 0x10 defers to composer.j(), while changed 0x11 always draws.
            l0.p5_2.b(
                LocalStrings.stringResource(R.string.retry, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                composer, 0, 0, 65534
            )
        } else {
            composer.E()
        }
    }, false, -924906008)

    @JvmField
    val viewAllButton: v0.a_2 = v0.b_2.c({ scope: y.b2_2, composer: o0.i_2, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.j()) {
            // The color resource, kn0.v(14), e2.z_2.j and k2.h_2(3) sit in argument slots 2, 3, 5
            // and 9. The last int, 64978, is 65534 with exactly those bits cleared, and 199680
            // replaces the retry call's 0.
            l0.p5_2.b(
                LocalStrings.stringResource(R.string.view_all, composer),
                null,
                w1.c_2.a(R.color.selector_blue_text, composer),
                kn0.v(14),
                null,
                e2.z_2.j,
                null, 0L, null, k2.h_2(3), 0L, 0, false, 0, null, null,
                composer, 199680, 0, 64978
            )
        } else {
            composer.E()
        }
    }, false, 1408733535)

    /**
     * Declared without initializers and assigned in the init block below, which runs after
     * retryButton and viewAllButton are set.
     */
    @JvmField
    val firstPageIcon: v0.a_2

    @JvmField
    val previousPageIcon: v0.a_2

    @JvmField
    val nextPageIcon: v0.a_2

    @JvmField
    val lastPageIcon: v0.a_2

    /**
     * The four icon lambdas are created here and held in the fields above. The three hand-built
     * icons build their vector only when the cached field is null.
     */
    init {
        // First page icon
        firstPageIcon = v0.b_2.c({ composer: o0.i_2, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.j()) {
                // The result of builder.d() is both stored in ad.a_2.c and passed on, so the first
                // draw uses the fresh vector rather than reading the field back.
                l0.e1_2.b(
                    ad.a_2.c ?: i1.c_2.a_2("Filled.FirstPage", 24.0f, 24.0f, 24.0f, 24.0f).let { builder ->
                        i1.n_2.a
                        val path = i1.d_2().apply {
                            i(18.41f, 16.59f)
                            g(13.82f, 12.0f)
                            h(4.59f, -4.59f)
                            g(17.0f, 6.0f)
                            h(-6.0f, 6.0f)
                            h(6.0f, 6.0f)
                            b()
                            i(6.0f, 6.0f)
                            f(2.0f)
                            m(12.0f)
                            e(6.0f)
                            b()
                        }
                        // Adds the finished path.a to the builder before builder.d() produces the
                        // vector that is cached.
                        i1.c_2.a_2.c(builder, path.a, e1.t0_2(e1.y_2.b), 1.0f, 2, 1.0f)
                        builder.d().also { ad.a_2.c = it }
                    },
                    null, null, 0L, composer, 48, 12
                )
            } else {
                // Reached only when changed masked by 0xb is 2 and composer.j() is true. For
                // example, changed 2 lands here, while changed 3 always draws.
                composer.E()
            }
        }, false, -1364452059)

        // Previous page icon
        previousPageIcon = v0.b_2.c({ composer: o0.i_2, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.j()) {
                // Same cache-or-build pattern, cached in og0.c, with a single b()-terminated group
                // of path calls.
                l0.e1_2.b(
                    og0.c ?: i1.c_2.a_2("Filled.NavigateBefore", 24.0f, 24.0f, 24.0f, 24.0f).let { builder ->
                        i1.n_2.a
                        val path = i1.d_2().apply {
                            i(15.41f, 7.41f)
                            g(14.0f, 6.0f)
                            h(-6.0f, 6.0f)
                            h(6.0f, 6.0f)
                            h(1.41f, -1.41f)
                            g(10.83f, 12.0f)
                            b()
                        }
                        i1.c_2.a_2.c(builder, path.a, e1.t0_2(e1.y_2.b), 1.0f, 2, 1.0f)
                        builder.d().also { og0.c = it }
                    },
                    null, null, 0L, composer, 48, 12
                )
            } else {
                composer.E()
            }
        }, false, -1621310756)

        // Next page icon
        nextPageIcon = v0.b_2.c({ composer: o0.i_2, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.j()) {
                // There is no cache check here: bw.b0_2.n() supplies the vector on every draw.
                l0.e1_2.b(
                    bw.b0_2.n(),
                    null, null, 0L, composer, 48, 12
                )
            } else {
                composer.E()
            }
        }, false, -1357613731)

        // Last page icon
        lastPageIcon = v0.b_2.c({ composer: o0.i_2, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.j()) {
                // Same pattern as the first-page icon, with its own cache field ik.a_2.f and two
                // b()-terminated groups.
                l0.e1_2.b(
                    ik.a_2.f ?: i1.c_2.a_2("Filled.LastPage", 24.0f, 24.0f, 24.0f, 24.0f).let { builder ->
                        i1.n_2.a
                        val path = i1.d_2().apply {
                            i(5.59f, 7.41f)
                            g(10.18f, 12.0f)
                            h(-4.59f, 4.59f)
                            g(7.0f, 18.0f)
                            h(6.0f, -6.0f)
                            h(-6.0f, -6.0f)
                            b()
                            i(16.0f, 6.0f)
                            f(2.0f)
                            m(12.0f)
                            f(-2.0f)
                            b()
                        }
                        i1.c_2.a_2.c(builder, path.a, e1.t0_2(e1.y_2.b), 1.0f, 2, 1.0f)
                        builder.d().also { ik.a_2.f = it }
                    },
                    null, null, 0L, composer, 48, 12
                )
            } else {
                composer.E()
            }
        }, false, -1093916706)
    }
}
