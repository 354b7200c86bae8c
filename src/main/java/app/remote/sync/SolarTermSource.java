/*
 * Declares a lookup of one year's solar terms, authorised by an access token.
 */
package app.remote.sync;

import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;

import java.util.ArrayList;

import l.d.p_2;

public interface SolarTermSource {
    p_2<ArrayList<SolarTerm>> getSolarTerms(int year, String accessToken);
}
