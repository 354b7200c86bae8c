/*
 * A memberless abstract base that joins many interfaces, among them the reminder injector and the
 * BrateTix component, into one supertype.
 */
package app.gen;

import com.velrobex.yunocalendar.revamp.ui.main.w_2;

public abstract class ComponentBase implements app.ui.ReminderIntermediateInjector, ln.f_2, ln.i_2, ao.b_2, bo.b_2, do_.b_2,
        no.e_2, ro.b_2, zo.b_2, ap.d_2, dp.d_2, com.velrobex.yunocalendar.revamp.ui.exhibition.h_2, fp.b_2,
        kp.c_2, lp.c_2, w_2, sp.b_2, tp.b_2, vp.b_2, wp.c_2, bratetix.BrateTixComponent, yp.c_2, zp.c_2, bq.c_2, eq.b_2,
        fq.b_2, pr.a_2.a_3, pr.e_2, dagger.hilt.android.internal.managers.f_2.a_2, sr.a_2 {
}
