/*
 * Collects helpers that move between language codes, Locale objects and translated language names,
 * limited to the eighteen locales in supportedLocales, and adds Cursor column lookup, text-range
 * shifting after a deletion, three-entry codec setup data and a cached vector icon. Unsupported
 * codes mostly fall back to English when a Locale is wanted, while Locale-to-code conversion falls
 * back to a lowercase, underscore-separated language tag. The only state kept between calls is
 * cakeVector, which stays null until the first getCakeIcon call fills it. No other method depends
 * on call order.
 */
package app.locale

import android.content.Context
import android.database.Cursor
import android.os.Build

import androidx.compose.ui.platform.g2_2

import com.google.android.gms.ads.internal.util.zzbt
import com.google.android.gms.internal.ads.pn0
import com.huawei.hms.ads.fat.R

import e1.t0_2

import i1.c_2

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

import n3.g_2

import pd.ba_2

import wd.m0_2
import wd.p0_2

import text.i_2

import ys.a
import ys.m_2

import z0.f_2

/**
 * A singleton, so cakeVector is shared by every caller; the overrides b, c and zza_5 further down
 * serve the four implemented interfaces.
 */
object LocaleHelper : n7.a_2, a9.d_2<ByteBuffer>, zzbt, m0_2
{
    // Holds the built icon once getCakeIcon has run; a non-null value is returned as is, so
    // assigning null here forces the next call to rebuild it.
    var cakeVector: c_2? = null

    // Two attribute ids: one from the imported R class, one from the app's own R class.
    val textAttrs =  intArrayOf(R.attr.color, com.velrobex.irelandcalendar.R.attr.fontSize)

    // Eleven attribute ids from the app's R class, kept in this fixed order.
    val youTubePlayerAttrs = intArrayOf(com.velrobex.irelandcalendar.R.attr.autoPlay, com.velrobex.irelandcalendar.R.attr.enableAutomaticInitialization, com.velrobex.irelandcalendar.R.attr.enableLiveVideoUi, com.velrobex.irelandcalendar.R.attr.handleNetworkEvents, com.velrobex.irelandcalendar.R.attr.showFullScreenButton, com.velrobex.irelandcalendar.R.attr.showSeekBar, com.velrobex.irelandcalendar.R.attr.showVideoCurrentTime, com.velrobex.irelandcalendar.R.attr.showVideoDuration, com.velrobex.irelandcalendar.R.attr.showYouTubeButton, com.velrobex.irelandcalendar.R.attr.useWebUi, com.velrobex.irelandcalendar.R.attr.videoId)

    // A new list is built on every access.
    val supportedLocales: List<Locale>
        get() = listOf(
            Locale.ENGLISH,
            Locale("da"),
            Locale.GERMAN,
            Locale("es"),
            Locale.FRENCH,
            Locale("hi"),
            Locale("in"),
            Locale.ITALIAN,
            Locale.JAPANESE,
            Locale.KOREAN,
            Locale("ms"),
            Locale("nl"),
            Locale("pt"),
            Locale("ro"),
            Locale("ru"),
            Locale("th"),
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE
        )

    // Returns the receiver's b0 result for an i_2 built from weight, false and g2_2.a_5.
    fun f_2.withWeight(weight: Float): f_2
    {
        return this.b0(i_2(weight, false, g2_2.a_5))
    }

    // A null receiver appends the text "null"; otherwise a short class name, '{' and the identity
    // hash in unpadded hex are appended.
    fun Any?.appendObjectDescription(builder: StringBuilder)
    {
        if (this == null)
        {
            builder.append("null")

        }
        else
        {
            var className = this.javaClass.simpleName

            // simpleName is empty for anonymous classes, so the full binary name is taken and cut
            // after its last dot, e.g. "pkg.Outer$1" becomes "Outer$1".
            if (className.isEmpty())
            {
                className = this.javaClass.name

                if (className.lastIndexOf('.') > 0)
                {
                    className = className.substring(className.lastIndexOf('.') + 1)
                }
            }

            builder.apply {
                append(className)
                append('{')
                append(Integer.toHexString(System.identityHashCode(this@appendObjectDescription)))
            }
        }
    }

    // Both bounds are inclusive; if from is greater than to, every value fails one of the two
    // checks and an IllegalArgumentException is thrown. Example: actual 5 with [0, 3] passes the
    // first check and fails the second with the "too high" message.
    fun checkLongRange(actual: Long, from: Long, to: Long, name: String)
    {
        require(actual >= from) { "$name is out of range of [$from, $to] (too low)" }
        require(actual <= to) { "$name is out of range of [$from, $to] (too high)"}
    }

    suspend inline fun runWithTimeoutLong(c: m_2, coroutineCallback: ys.d_2, millis: Long) : Long
    {
        // Returns the value from ys.a for c, the callback and millis, after handing the same
        // callback to cm.a_2.j.
        return a(c, coroutineCallback, millis).apply {
            cm.a_2.j(coroutineCallback)
        }
    }


    suspend inline fun awaitNoTimeout(c: m_2) : Any?
    {
        // Passes Long.MAX_VALUE, the largest Long, as the only argument and returns whatever c.b
        // yields.
        return c.b(Long.MAX_VALUE)
    }

    // Turns a code such as "en-GB", "pt_BR" or "fr" into one of the supported locales, with
    // English as the fallback for anything unmatched, e.g. "xx" gives Locale.ENGLISH.
    fun getLocaleForLanguage(languageCode: String) : Locale
    {
        return when {

            // This first test is case-sensitive, while the region and script tests inside it are
            // made on the lowercased code, so "zh-HK" and "zh_hant" both give Traditional Chinese
            // and "zh-CN" gives Simplified.
            languageCode.contains("zh") -> {

                when {
                    languageCode.lowercase().contains("hk") -> Locale.TRADITIONAL_CHINESE
                    languageCode.lowercase().contains("tw") -> Locale.TRADITIONAL_CHINESE
                    languageCode.lowercase().contains("hant") -> Locale.TRADITIONAL_CHINESE
                    else -> Locale.SIMPLIFIED_CHINESE
                }
            }


            languageCode.contains("-") -> {
                // Only the part before the first "-" is kept and normalised through Locale, then
                // the first supported locale whose language contains it wins; "en-GB" gives "en"
                // and so Locale.ENGLISH. Because Simplified Chinese is listed before Traditional,
                // a plain "zh" language picks Simplified.
                supportedLocales.firstOrNull { it.language.contains(Locale(languageCode.split("-")[0]).language) } ?: Locale.ENGLISH
            }

            // Same as the hyphen branch for codes that use "_" as the separator.
            languageCode.contains("_") -> {
                supportedLocales.firstOrNull { it.language.contains(Locale(languageCode.split("_")[0]).language) } ?: Locale.ENGLISH
            }

            else -> supportedLocales.firstOrNull { it.language.contains(languageCode) } ?: Locale.ENGLISH
        }
    }

    fun matchLocaleList(localeList: g_2) : Locale
    {
        // Builds a g_2 from the supported locales, in their list order.
        val localeList2 = g_2.a(*supportedLocales.toTypedArray())

        // The comma-separated text from localeList.f() is split into an array and passed to the c
        // method of localeList2.a, whose result is returned.
        return localeList2.a.c(localeList.f().split(",").toTypedArray())
    }

    fun getCakeIcon(): c_2
    {
        // Reads the cached field into a local so the null check and the return act on one value.
        var cakeVector = this.cakeVector

        if (cakeVector != null)
        {
            return cakeVector
        }

        // "Filled.Cake" with 24.0f given four times; the path below uses coordinates between 0 and
        // about 21.
        val builder = c_2.a_2("Filled.Cake", 24.0f, 24.0f, 24.0f, 24.0f)
        val defaultFillType = i1.n_2.a
        val fill = t0_2(e1.y_2.b)

        // Three groups of drawing calls follow, each finished by pathBuilder.b().
        val pathBuilder = i1.d_2()
        pathBuilder.i(12.0f, 6.0f)
        pathBuilder.d(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        pathBuilder.d(0.0f, -0.38f, -0.1f, -0.73f, -0.29f, -1.03f)
        pathBuilder.g(12.0f, 0.0f)
        pathBuilder.h(-1.71f, 2.97f)
        pathBuilder.d(-0.19f, 0.3f, -0.29f, 0.65f, -0.29f, 1.03f)
        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
        pathBuilder.b()

        pathBuilder.i(16.6f, 15.99f)
        pathBuilder.h(-1.07f, -1.07f)
        pathBuilder.h(-1.08f, 1.07f)
        pathBuilder.d(-1.3f, 1.3f, -3.58f, 1.31f, -4.89f, 0.0f)
        pathBuilder.h(-1.07f, -1.07f)
        pathBuilder.h(-1.09f, 1.07f)
        pathBuilder.c(6.75f, 16.64f, 5.88f, 17.0f, 4.96f, 17.0f)
        pathBuilder.d(-0.73f, 0.0f, -1.4f, -0.23f, -1.96f, -0.61f)
        pathBuilder.g(3.0f, 21.0f)
        pathBuilder.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        pathBuilder.f(16.0f)
        pathBuilder.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        pathBuilder.m(-4.61f)
        pathBuilder.d(-0.56f, 0.38f, -1.23f, 0.61f, -1.96f, 0.61f)
        pathBuilder.d(-0.92f, 0.0f, -1.79f, -0.36f, -2.44f, -1.01f)
        pathBuilder.b()

        pathBuilder.i(18.0f, 9.0f)
        pathBuilder.f(-5.0f)
        pathBuilder.g(13.0f, 7.0f)
        pathBuilder.f(-2.0f)
        pathBuilder.m(2.0f)
        pathBuilder.g(6.0f, 9.0f)
        pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
        pathBuilder.m(1.54f)
        pathBuilder.d(0.0f, 1.08f, 0.88f, 1.96f, 1.96f, 1.96f)
        pathBuilder.d(0.52f, 0.0f, 1.02f, -0.2f, 1.38f, -0.57f)
        pathBuilder.h(2.14f, -2.13f)
        pathBuilder.h(2.13f, 2.13f)
        pathBuilder.d(0.74f, 0.74f, 2.03f, 0.74f, 2.77f, 0.0f)
        pathBuilder.h(2.14f, -2.13f)
        pathBuilder.h(2.13f, 2.13f)
        pathBuilder.d(0.37f, 0.37f, 0.86f, 0.57f, 1.38f, 0.57f)
        pathBuilder.d(1.08f, 0.0f, 1.96f, -0.88f, 1.96f, -1.96f)
        pathBuilder.g(20.99f, 12.0f)
        pathBuilder.c(21.0f, 10.34f, 19.66f, 9.0f, 18.0f, 9.0f)
        pathBuilder.b()

        // Adds the path to the builder with the fill colour and the remaining fixed arguments
        // before the builder is finished.
        c_2.a_2.c(builder, pathBuilder.a, fill, 1.0f, 2, 1.0f)

        cakeVector = builder.d()

        // Stored so later calls take the early return instead of rebuilding the path.
        this.cakeVector = cakeVector

        return cakeVector
    }

    // Tries the exact name, then the name wrapped in backquotes, then on SDK 25 and below a suffix
    // match; returns -1 when none match.
    fun findColumnIndex(cursor: Cursor, str: String) : Int
    {
        var columnIndex = cursor.getColumnIndex(str)

        if (columnIndex >= 0)
        {
            return columnIndex
        }

        columnIndex = cursor.getColumnIndex('`'.toString() + str + '`')

        if (columnIndex >= 0)
        {
            return columnIndex
        }

        // Older platforms may report columns prefixed with their table name.
        if (Build.VERSION.SDK_INT <= 25 && str.isNotEmpty())
        {
            for ((i, name) in cursor.columnNames.withIndex())
            {
                // The length test demands at least one character before the dot, so for str "id"
                // the column "t.id" matches but ".id" does not; matching is case-sensitive and the
                // first hit in column order wins.
                if (name.length >= str.length + 2 &&
                    (name.endsWith("." + str, false) || (name[0] == '`' && name.endsWith(".$str`", false)))) {

                    return i
                }
            }
        }

        return -1
    }

    // Same lookup as findColumnIndex, but a missing column throws IllegalArgumentException instead
    // of returning -1.
    fun getColumnIndexOrThrow(cursor: Cursor, name: String) : Int
    {
        val columnIndex = findColumnIndex(cursor, name)

        if (columnIndex >= 0)
        {
            return columnIndex
        }

        // Listing the columns is wrapped in its own try, so a failure here still ends in the
        // IllegalArgumentException below, naming the columns as "unknown".
        val columnNames = try
            {
                cursor.columnNames.joinToString()

            } catch (e: Exception)
            {
                "unknown"
            }

        throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNames")
    }

    fun getLanguageCode(locale: Locale): String
    {
        // Matching uses Locale equality, so region variants do not match the bare entries:
        // Locale("en", "US") falls to getLanguageTagKey and becomes "en_us".
        return when (locale)
        {
            Locale.ENGLISH -> "en"
            Locale("da") -> "da"
            Locale.GERMAN -> "de"
            Locale("es") -> "es"
            Locale.FRENCH -> "fr"
            Locale("hi") -> "hi"
            Locale("in") -> "in"
            Locale.ITALIAN -> "it"
            Locale.JAPANESE -> "ja"
            Locale.KOREAN -> "ko"
            Locale("ms") -> "ms"
            Locale("nl") -> "nl"
            Locale("pt") -> "pt"
            Locale("ro") -> "ro"
            Locale("ru") -> "ru"
            Locale("th") -> "th"
            // The two Chinese locales are the only entries whose code is not the bare language.
            Locale.SIMPLIFIED_CHINESE -> "zh_cn"
            Locale.TRADITIONAL_CHINESE -> "zh_tw"
            else -> getLanguageTagKey(locale)
        }
    }

    fun getLanguageTagKey(locale: Locale): String
    {
        // The tag is lowercased and "-" becomes "_", e.g. "zh-Hant-TW" turns into "zh_hant_tw"
        // before the substring checks.
        var tag = locale.toLanguageTag().lowercase()

        if (tag.contains("-"))
        {
            tag = tag.replace("-", "_")
        }

        // Script checks come before region checks, so "zh_hans_hk" gives "zh_cn" even though it
        // contains "hk".
        if (tag.contains("hans"))
        {
            return "zh_cn"
        }

        if (tag.contains("hant"))
        {
            return "zh_tw"
        }

        // Any tag without "hk" or "tw" is returned unchanged unless it is exactly "zh", which maps
        // to "zh_cn"; tags containing either substring give "zh_tw".
        if (!tag.contains("hk") && !tag.contains("tw"))
        {
            if (tag == "zh")
            {
                return "zh_cn"
            }

            return tag
        }

        return "zh_tw"
    }

    fun getLanguageDisplayName(context: Context, languageCode: String): String
    {
        // Known codes, including both "zh" and "zh_cn", use app string resources; an unknown code
        // gets its language name written in that same language.
        return if (!languageCode.isBlank())
        {
            when (languageCode)
            {
                "en" -> context.getString(com.velrobex.irelandcalendar.R.string.english)
                "da" -> context.getString(com.velrobex.irelandcalendar.R.string.danish)
                "de" -> context.getString(com.velrobex.irelandcalendar.R.string.german)
                "es" -> context.getString(com.velrobex.irelandcalendar.R.string.spanish)
                "fr" -> context.getString(com.velrobex.irelandcalendar.R.string.french)
                "hi" -> context.getString(com.velrobex.irelandcalendar.R.string.hindi)
                "in" -> context.getString(com.velrobex.irelandcalendar.R.string.indonesian)
                "it" -> context.getString(com.velrobex.irelandcalendar.R.string.italian)
                "ja" -> context.getString(com.velrobex.irelandcalendar.R.string.japanese)
                "ko" -> context.getString(com.velrobex.irelandcalendar.R.string.korean)
                "ms" -> context.getString(com.velrobex.irelandcalendar.R.string.malay)
                "nl" -> context.getString(com.velrobex.irelandcalendar.R.string.dutch)
                "pt" -> context.getString(com.velrobex.irelandcalendar.R.string.portuguese)
                "ro" -> context.getString(com.velrobex.irelandcalendar.R.string.romanian)
                "ru" -> context.getString(com.velrobex.irelandcalendar.R.string.russian)
                "th" -> context.getString(com.velrobex.irelandcalendar.R.string.thai)
                "zh" -> context.getString(com.velrobex.irelandcalendar.R.string.chinese_simplified)
                "zh_cn" -> context.getString(com.velrobex.irelandcalendar.R.string.chinese_simplified)
                "zh_tw" -> context.getString(com.velrobex.irelandcalendar.R.string.chinese_traditional)
                else -> Locale(languageCode).getDisplayLanguage(Locale(languageCode))
            }
        }
        else
        {
            // A blank code gives the default locale's language named in that default locale.
            Locale.getDefault().getDisplayLanguage(Locale.getDefault())
        }
    }

    fun describeObject(obj: Any): String
    {
        // Anonymous classes have an empty simpleName, so their full name is used instead.
        val name = if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName

        // "%07x" pads the identity hash to at least seven hex digits, e.g. 255 becomes "00000ff".
        return name + "@" + String.format("%07x", System.identityHashCode(obj))
    }

    // Moves or clips a range so that it stays valid once the deleted range is removed.
    fun adjustRangeAfterDeletion(range: Long, deleted: Long): Long
    {
        // Below, s and e are the start and end local values, ds is z1.y_2.e(deleted) and de is
        // z1.y_2.d(deleted).
        var start = z1.y_2.e(range)
        var end = z1.y_2.d(range)

        // The two intervals overlap when ds < e and s < de; a range that merely touches the
        // deletion is treated as not overlapping.
        if (z1.y_2.e(deleted) < z1.y_2.d(range) && z1.y_2.e(range) < z1.y_2.d(deleted))
        {
            // The deletion covers the whole range, so the range shrinks to a point at ds.
            if (z1.y_2.e(deleted) <= z1.y_2.e(range) && z1.y_2.d(range) <= z1.y_2.d(deleted))
            {
                start = z1.y_2.e(deleted)
                end = start
            }
            else if (z1.y_2.e(range) <= z1.y_2.e(deleted) && z1.y_2.d(deleted) <= z1.y_2.d(range))
            {
                // The deletion sits inside the range, so only the end moves back by the deleted
                // length: range [2, 10) with deletion [4, 6) becomes [2, 8).
                end -= z1.y_2.d(deleted) - z1.y_2.e(deleted)
            }
            else if (start < z1.y_2.d(deleted) && z1.y_2.e(deleted) <= start)
            {
                start = z1.y_2.e(deleted)
                end -= z1.y_2.d(deleted) - z1.y_2.e(deleted)
            }
            else
            {
                // Only the tail overlaps, so the range is cut at ds: [5, 10) with [7, 12) becomes
                // [5, 7).
                end = z1.y_2.e(deleted)
            }
        }
        else if (end > z1.y_2.e(deleted))
        {
            start -= z1.y_2.d(deleted) - z1.y_2.e(deleted)
            end -= z1.y_2.d(deleted) - z1.y_2.e(deleted)
        }

        return pn0.b(start, end)
    }

    // The header, a delay taken from header bytes 10-11 at 48 kHz, and a fixed 80 ms, both in nanoseconds.
    fun buildInitializationData(header: ByteArray): ArrayList<ByteArray>
    {
        // The header must have at least 12 bytes, or this indexing throws.
        val highByte = header[11]
        val lowByte = header[10]

        val list = ArrayList<ByteArray>(3)
        list.add(header)

        // Byte 11 is the high byte and byte 10 the low one; 0x01 and 0x38 give 312, and 312 * 1e9
        // / 48000 = 6,500,000 ns. Multiplying before dividing keeps precision, and 65535 * 1e9
        // still fits in a Long.
        val delayNs = (((highByte.toInt() and 0xff) shl 8) or (lowByte.toInt() and 0xff)) * 1000000000L / 48000L

        // Both longs are written in the device's native byte order, eight bytes each.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(delayNs).array())
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())

        return list
    }

    override fun b(text: String, buffer: StringBuffer, ch: Char, index: Int)
    {
        // Writes a backslash and then ch, so a quote becomes \" ; text and index do not affect the
        // output.
        buffer.append("\\")
        buffer.append(ch)
    }

    // Returns true only if x9.a_2.b returns without throwing; an IOException gives false, any
    // other exception reaches the caller, and options is not consulted.
    override fun c(data: ByteBuffer, file: File, options: a9.g_2): Boolean
    {
        var success = false

        try
        {
            x9.a_2.b(data, file)
            success = true
        }
        catch (e: IOException)
        {
            // A failed write is reported through the return value.
        }

        return success
    }

    override fun zza_5(): Any
    {
        val entries = p0_2.a

        // The zzh() result is converted with toInt() and returned boxed as Any.
        return ba_2.b.zza().zzh().toInt()
    }

    // The min test comes first, so when min exceeds max every value below min returns min and
    // every other value returns max: clamp(5, 10, 3) gives 10, clamp(12, 10, 3) gives 3.
    fun clamp(value: Int, min: Int, max: Int): Int
    {
        if (value < min)
        {
            return min
        }

        if (value > max)
        {
            return max
        }

        return value
    }
}
