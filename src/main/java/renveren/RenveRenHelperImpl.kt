/*
 * Serves calendar data from bundled assets, doing all reads on the IO dispatcher so callers may
 * suspend from any thread. Most methods hand the stored Context and JsonConverter to local-data
 * loader functions. The long weekend and festival methods instead build an asset name from the
 * year, read it through GzAssets and parse the bytes with the converter. Long weekend results are
 * also changed in place after parsing.
 */
package renveren

import android.content.Context
import android.text.TextUtils
import assets.GzAssets
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.FestYear
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import com.velrobex.yunocalendar.data.localdata.loadCalYear
import com.velrobex.yunocalendar.data.localdata.loadChineseZodiacMonths
import com.velrobex.yunocalendar.data.localdata.loadRegionAdditionalInfo
import com.velrobex.yunocalendar.data.localdata.loadRegions
import com.velrobex.yunocalendar.data.localdata.loadSolarTerms
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.revamp.data.model.SolarTerm
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Context opens assets and the converter parses them. Every method shares both.
 */
class RenveRenHelperImpl(val context: Context,
                       val gson: JsonConverter) : RenveRenHelper {

    /**
     * The loader reads assets, so it runs off the caller's dispatcher and the list is handed back
     * on resume.
     */
    override suspend fun getSolarTerms(year: Int): List<SolarTerm> = withContext(Dispatchers.IO) {
        loadSolarTerms(year, context, gson)
    }


    override suspend fun getLongWeekendDataForYear(year: Int, regionId: String,
                                           isIncludeChineseHolidays: Boolean) = withContext(Dispatchers.IO) {
        // The name starts with the year minus 2000, so 2024 gives "24_longweekend". A true flag
        // adds "_special", and a non-empty regionId then adds "_" plus its value, giving
        // "24_longweekend_special_" plus regionId.
        val jsonFileName: String
        if (!TextUtils.isEmpty(regionId)) {
            jsonFileName = if (isIncludeChineseHolidays) {
                (year - 2000).toString() + "_" + "longweekend" + "_" + "special" + "_" + regionId
            } else {
                (year - 2000).toString() + "_" + "longweekend" + "_" + regionId
            }
        } else {
            jsonFileName = if (isIncludeChineseHolidays) {
                (year - 2000).toString() + "_" + "longweekend" + "_" + "special"
            } else {
                (year - 2000).toString() + "_" + "longweekend"
            }
        }

        // The asset is read whole into a byte array, which the converter maps onto
        // LongWeekendLocalisedData.
        val rawJson = GzAssets.openAsset(context, jsonFileName)
        val byteArr = GzAssets.readAll(rawJson)
        val longWeekendLocalisedData: LongWeekendLocalisedData = gson.parse(
            LongWeekendLocalisedData::class.java,
            byteArr
        )

        // Stored months are shifted down by one for every long weekend day
        for (i in longWeekendLocalisedData.longWeekendData.indices) {
            // Goes through every level: entry, month, long weekend, then day. Each day's month is
            // changed on the object itself, so a stored 1 becomes 0.
            for (j in longWeekendLocalisedData.longWeekendData[i].data.longWeekendMonths.indices) {
                for (k in longWeekendLocalisedData.longWeekendData[i].data.longWeekendMonths[j].longWeekends.indices) {
                    for (l in longWeekendLocalisedData.longWeekendData[i].data.longWeekendMonths[j].longWeekends[k].longWeekendDayArrayList.indices) {
                        longWeekendLocalisedData.longWeekendData[i].data.longWeekendMonths[j].longWeekends[k]
                            .longWeekendDayArrayList[l].month -= 1
                    }
                }
            }
        }
        // The adjusted object is the last expression of the withContext block, so it becomes the
        // returned value.
        longWeekendLocalisedData
    }

    override suspend fun getRegionAdditionalInfo(): RegionAdditionalInfo = withContext(Dispatchers.IO) {
        loadRegionAdditionalInfo(context, gson)
    }

    override suspend fun getChineseZodiacMonths(year: Int): List<ChineseZodiacMonth> = withContext(Dispatchers.IO) {
        loadChineseZodiacMonths(year, context, gson)
    }

    override suspend fun getFestYear(year: Int): FestYear = withContext(Dispatchers.IO) {
        // Uses the same year-offset naming as the long weekend files, so 2024 reads "24_fest". No
        // region or month adjustment applies here.
        val jsonObjectName = (year - 2000).toString() + "_" + "fest"
        val rawJson = GzAssets.openAsset(context, jsonObjectName)
        val byteArr = GzAssets.readAll(rawJson)
        gson.parse(FestYear::class.java, byteArr)
    }

    override suspend fun getCalYear(year: Int, region: Region): CalYear {
        return withContext(Dispatchers.IO) {
            loadCalYear(year, context, gson, region)
        }
    }

    override suspend fun getRegions(): List<com.velrobex.calendardatamodel.model.Region> = withContext(Dispatchers.IO) {
        loadRegions(context, gson)
    }

}
