/*
 * Maps each language the app offers to the string resource that holds its display name, as int
 * constants in a class that cannot be instantiated.
 */
package app.languages;

import com.velrobex.irelandcalendar.R;

/**
 * The string resources naming each language the app offers (CalendarHelper.getLanguageName).
 */
public final class LanguageStrings {

    /**
     * Each value copies an R.string id assigned by the resource build. Use it only for lookups
     * such as getString, because a stored id can point elsewhere after a rebuild.
     */
    public static final int english = R.string.language_english;
    public static final int danish = R.string.language_danish;
    public static final int german = R.string.language_german;
    public static final int spanish = R.string.language_spanish;
    public static final int french = R.string.language_french;
    public static final int hindi = R.string.language_hindi;
    public static final int indonesian = R.string.language_indonesian;
    public static final int italian = R.string.language_italian;
    public static final int japanese = R.string.language_japanese;
    public static final int korean = R.string.language_korean;
    public static final int malay = R.string.language_malay;
    public static final int dutch = R.string.language_dutch;
    public static final int portuguese = R.string.language_portuguese;
    public static final int romanian = R.string.language_romanian;
    public static final int russian = R.string.language_russian;
    public static final int thai = R.string.language_thai;
    public static final int chinese_simplified = R.string.language_chinese_simplified;
    public static final int chinese_traditional = R.string.language_chinese_traditional;

    /**
     * Private, so the class only serves its constants.
     */
    private LanguageStrings() {
    }
}
