/*
 * Declares the suspend operations that supply calendar data. Solar terms, Chinese zodiac months,
 * festival years and calendar years are looked up by year. Long weekend data is looked up by year
 * and region, and region lists and extra region info need no key.
 */
package renveren

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm

interface RenveRenHelper {
    suspend fun getSolarTerms(year: Int): List<SolarTerm>
    /**
     * The result type allows null. regionId and the Chinese-holiday flag choose which data set is
     * read.
     */
    suspend fun getLongWeekendDataForYear(year: Int, regionId: String, isIncludeChineseHolidays: Boolean): LongWeekendLocalisedData?
    suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo
    suspend fun getChineseZodiacMonths(year: Int): List<ChineseZodiacMonth>
    suspend fun getFestYear(year: Int): FestYear
    suspend fun getCalYear(year: Int, region: Region): CalYear
    /**
     * Returns the calendardatamodel Region type, not the yunocalendar Region that getCalYear
     * takes.
     */
    suspend fun getRegions(): List<com.velrobex.calendardatamodel.model.Region>

}
