/*
 * Supplies one year's solar terms by wrapping a SolarTermsCallable in p_2.f. The callable reads
 * this repository's context to build its request URL.
 */
package app.remote.sync;

import android.content.Context;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

import l.d.p_2;

public class SolarTermRepository implements SolarTermSource {
    public final Context context;

    public SolarTermRepository(Context context){
        this.context = context;
    }

    @Override
    public p_2<ArrayList<SolarTerm>> getSolarTerms(int year, String accessToken){
        return p_2.f(new SolarTermsCallable(this, year, accessToken));
    }
}
