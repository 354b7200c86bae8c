/*
 * Draws a notifications-off icon as a composable lambda that takes a composer and flags. The
 * outlined flag picks the vector. True takes it from d0_2.i(). False uses a vector named
 * Outlined.NotificationsOff, which is built from path commands the first time and then kept in a
 * static field for reuse. Both choices end in the same e1_2.b call.
 */
package com.velrobex.yunocalendar.revamp.ui.birthday

import bw.d0_2
import com.google.android.gms.internal.ads.me0
import e1.t0_2
import e1.y_2
import l0.e1_2
import o0.i_2

/**
 * outlined is fixed per instance, so one instance always draws the same vector.
 */
internal class NotificationsOffIconContent(private val outlined: Boolean) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, flags: Int) {
        val imageVector: i1.c_2
        // When flags masked with 11 equal 2 and composer.j() returns true, only composer.E() runs
        // and nothing is drawn on this call.
        if (flags and 11 == 2 && composer.j()) {
            composer.E()
        } else {
            // The outlined branch never touches the cache below, so the built path is only made or
            // read when outlined is false.
            if (outlined) {
                imageVector = d0_2.i()
            } else {
                val cached = me0.f_4
                // me0.f_4 is static and shared by all instances. The first call that finds it null
                // builds and stores the vector, and every later call returns that same object
                // without rebuilding the path.
                if (cached == null) {
                    // Builds the icon once and keeps it in the static cache.
                    val srcBuilder = i1.c_2.a_2("Outlined.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f)
                    val vectorDefault = i1.n_2.a
                    val solidColor = t0_2(y_2.b)
                    val srcBuilder2 = f.a_2.a(12.0f, 22.0f)
                    srcBuilder2.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    srcBuilder2.f(-4.0f)
                    srcBuilder2.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    srcBuilder2.b()
                    srcBuilder2.i(12.0f, 6.5f)
                    srcBuilder2.d(2.49f, 0.0f, 4.0f, 2.02f, 4.0f, 4.5f)
                    srcBuilder2.m(0.1f)
                    srcBuilder2.h(2.0f, 2.0f)
                    srcBuilder2.g(18.0f, 11.0f)
                    srcBuilder2.d(0.0f, -3.07f, -1.63f, -5.64f, -4.5f, -6.32f)
                    srcBuilder2.g(13.5f, 4.0f)
                    srcBuilder2.d(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                    srcBuilder2.k(-1.5f, 0.67f, -1.5f, 1.5f)
                    srcBuilder2.m(0.68f)
                    srcBuilder2.d(-0.24f, 0.06f, -0.47f, 0.15f, -0.69f, 0.23f)
                    srcBuilder2.h(1.64f, 1.64f)
                    srcBuilder2.d(0.18f, -0.02f, 0.36f, -0.05f, 0.55f, -0.05f)
                    srcBuilder2.b()
                    srcBuilder2.i(5.41f, 3.35f)
                    srcBuilder2.g(4.0f, 4.76f)
                    srcBuilder2.h(2.81f, 2.81f)
                    srcBuilder2.c(6.29f, 8.57f, 6.0f, 9.74f, 6.0f, 11.0f)
                    srcBuilder2.m(5.0f)
                    srcBuilder2.h(-2.0f, 2.0f)
                    srcBuilder2.m(1.0f)
                    srcBuilder2.f(14.24f)
                    srcBuilder2.h(1.74f, 1.74f)
                    srcBuilder2.h(1.41f, -1.41f)
                    srcBuilder2.g(5.41f, 3.35f)
                    srcBuilder2.b()
                    srcBuilder2.i(16.0f, 17.0f)
                    srcBuilder2.g(8.0f, 17.0f)
                    srcBuilder2.m(-6.0f)
                    srcBuilder2.d(0.0f, -0.68f, 0.12f, -1.32f, 0.34f, -1.9f)
                    srcBuilder2.g(16.0f, 16.76f)
                    srcBuilder2.g(16.0f, 17.0f)
                    srcBuilder2.b()
                    // The finished path is added to srcBuilder with a solid colour made from
                    // y_2.b, and srcBuilder.d() then supplies the vector.
                    i1.c_2.a_2.c(srcBuilder, srcBuilder2.a, solidColor, 1.0f, 2, 1.0f)
                    imageVector = srcBuilder.d()
                    me0.f_4 = imageVector
                } else {
                    imageVector = cached
                }
            }
            // Both branches arrive here with a vector assigned, so outlined changes only which
            // vector is passed.
            e1_2.b(imageVector, null, null, mq.a_2.a, composer, 3120, 4)
        }
    }
}
