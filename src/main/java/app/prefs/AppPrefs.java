/*
 * Contract for the app's saved settings: the first-run flag, the last outbound and inbound
 * airports, calendar column counts per month, day and column, solar terms per year, the preferred
 * language, the extra-info list with its data version, airport search results cached by query, and
 * one stored value read by getSecureValue.
 */
package app.prefs;

import com.velrobex.yunocalendar.revamp.data.model.MoreInfo;
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;

import java.util.ArrayList;

public interface AppPrefs {
    boolean isFirstTimeRunning();
    void setFirstTimeRunning(boolean isFirstTimeRunning);
    void setLastOutboundAirport(Airport airport);
    void setLastInboundAirport(Airport airport);
    Airport getLastOutboundAirport();
    Airport getLastInboundAirport();

    void setCalendarColumnCount(int month, int day, int columnNumber, int columnCount);
    int getCalendarColumnCount(int month, int day, int columnNumber);

    void setSolarTerms(int calendarYear,ArrayList<SolarTerm> solarTerms);

    ArrayList<SolarTerm> getSolarTerms(int calendarYear);

    String getPreferredLanguage();

    String getMoreInfoJson();

    ArrayList<MoreInfo> getMoreInfoList();

    void setMoreInfoList(ArrayList<MoreInfo> moreInfos);

    void setMoreInfoDataVersion(long dataVersion);

    long getMoreInfoDataVersion();

    /**
     * The query given here is the lookup key later passed to getCachedRalbeLia.
     */
    void cacheRalbeLia(ArrayList<Airport> airports,String query);

    ArrayList<Airport> getCachedRalbeLia(String query);

    String getSecureValue();
}
