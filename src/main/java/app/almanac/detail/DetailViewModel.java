/*
 * Turns one day's YunoLunar data into localized detail sections for the day screen. The caller
 * first assigns the public fields `context`, `lunar`, `language`, `hourBranches` and `listener`,
 * plus `secondaryLanguage` when `bilingual` is true. Each load method then builds a list of
 * ListItemData rows from localisation lookups and AlmanacText helpers. It hands the list to the
 * listener through showHeader, which also takes an intro paragraph, or showItems, which takes only
 * a title. The loaders share no state with each other, so they can run in any order. Several of
 * them create a missing localisation singleton in AppServices on first use, and later calls reuse
 * it.
 */
package app.almanac.detail;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.almanac.core.lunar.AlmanacText;
import app.almanac.core.lunar.item.ListItemData;
import app.localisation.AppServices;
import app.localisation.FetusGodLocalisation;
import app.localisation.FiveElementsLocalisation;
import app.localisation.GongFangShouLocalisation;
import app.localisation.Stars28Localisation;
import app.localisation.TwelveGodsLocalisation;
import app.localisation.ZhiShenLocalisation;
import app.almanac.resources.Drawables;
import app.almanac.resources.Strings;
import app.almanac.ui.screen.day.tab.detail.DetailFragment;
import app.almanac.ui.screen.day.tab.detail.DetailView;

import com.velrobex.almanac.base.model.yunolunar.YunoLunar;

import lib.observable.ObservableText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holds the bindable display state plus the inputs the loaders read. Loaders keep nothing between
 * calls, so each call builds a fresh item list from the current field values.
 */
public class DetailViewModel {

    public Context context;
    /**
     * Listener declares no methods; every call site casts it to DetailFragment.Callback, so any
     * other implementation makes those calls throw ClassCastException. While it is null, the
     * loaders build their lists but deliver nothing.
     */
    public Listener listener;

    public final ObservableText<String> headline = new ObservableText<>("");
    public final ObservableText<String> detail = new ObservableText<>("");
    public final ObservableText<String> summaryText = new ObservableText<>("");
    public final ObservableText<String> ruleText = new ObservableText<>("");
    public final ObservableText<String> dateText = new ObservableText<>("");
    public final ObservableText<String> timeText = new ObservableText<>("");
    public final ObservableText<String> noteText = new ObservableText<>("");
    public final ObservableText<String> tipText = new ObservableText<>("");
    public final ObservableText<String> warningText = new ObservableText<>("");
    public final ObservableText<String> adviceText = new ObservableText<>("");
    public final ObservableText<String> hintText = new ObservableText<>("");
    public final ObservableText<String> resultText = new ObservableText<>("");
    public final ObservableText<String> valueText = new ObservableText<>("");
    public final ObservableText<String> labelText = new ObservableText<>("");
    public final ObservableText<String> footerText = new ObservableText<>("");

    /**
     * Icon observables hold drawable resource ids and start at the placeholder image until
     * something sets a real one.
     */
    public final ObservableInt wealthIcon = new ObservableInt(Drawables.image_placeholder);
    public final ObservableInt happinessIcon = new ObservableInt(Drawables.image_placeholder);
    public final ObservableInt prosperityIcon = new ObservableInt(Drawables.image_placeholder);
    public final ObservableInt hourlyIcon = new ObservableInt(Drawables.image_placeholder);

    public final ObservableText<String> firstText = new ObservableText<>("");
    public final ObservableText<String> secondText = new ObservableText<>("");
    public final ObservableText<String> thirdText = new ObservableText<>("");
    public final ObservableText<String> fourthText = new ObservableText<>("");
    public final ObservableText<String> fifthText = new ObservableText<>("");
    public final ObservableText<String> sixthText = new ObservableText<>("");
    public final ObservableText<String> seventhText = new ObservableText<>("");
    /**
     * Holds a drawable resource id, starting at the same placeholder as the icons above.
     */
    public final ObservableInt sectionIcon = new ObservableInt(Drawables.image_placeholder);

    public final ObservableText<String> fetusText = new ObservableText<>("");
    public final ObservableText<String> gongFangText = new ObservableText<>("");

    public final ObservableText<String> dayText = new ObservableText<>("");
    public final ObservableText<String> hourText = new ObservableText<>("");
    /**
     * Starts true, so the bound content is shown until something sets it otherwise.
     */
    public final ObservableBoolean visible= new ObservableBoolean(true);

    public final ObservableText<String> yearText = new ObservableText<>("");
    public final ObservableText<String> monthText = new ObservableText<>("");
    public final ObservableText<String> dayDetailText = new ObservableText<>("");
    public final ObservableText<String> hourDetailText = new ObservableText<>("");
    public final ObservableText<String> starText = new ObservableText<>("");
    public final ObservableText<String> twelveGodsText = new ObservableText<>("");
    public final ObservableText<String> zhiShenText = new ObservableText<>("");
    public final ObservableText<String> yearPillarText = new ObservableText<>("");
    public final ObservableText<String> monthPillarText = new ObservableText<>("");
    public final ObservableText<String> dayPillarText = new ObservableText<>("");

    public final ObservableText<String> yearElementText = new ObservableText<>("");
    public final ObservableText<String> monthElementText = new ObservableText<>("");
    public final ObservableText<String> dayElementText = new ObservableText<>("");

    public final ObservableText<String> yearHintText = new ObservableText<>("");
    public final ObservableText<String> monthHintText = new ObservableText<>("");
    public final ObservableText<String> dayHintText = new ObservableText<>("");
    public final ObservableText<String> hourHintText = new ObservableText<>("");

    /**
     * These observables hold resource ids, not packed ARGB values. The border defaults to a
     * drawable id, and the three colors default to the platform black color resource.
     */
    public final ObservableInt borderColor = new ObservableInt(Drawables.border);
    public final ObservableInt primaryColor = new ObservableInt(android.R.color.black);
    public final ObservableInt secondaryColor = new ObservableInt(android.R.color.black);
    public final ObservableInt accentColor = new ObservableInt(android.R.color.black);

    public Calendar calendar;
    /**
     * Source of every date-specific value the loaders display; it must be set before any load
     * method runs, or the first access throws NullPointerException.
     */
    public YunoLunar lunar;
    public String label;
    public String description;
    public String subtitle;
    /**
     * When true, titles get a second copy in secondaryLanguage appended; secondaryLanguage is read
     * only on those bilingual paths.
     */
    public boolean bilingual;
    public Locale locale;
    public Locale fallbackLocale;
    public String language, secondaryLanguage;
    /**
     * Per-hour labels, indexed in step with the lunar hourly lists. loadDetails also reads the
     * first two characters of each entry, so each entry needs at least two chars.
     */
    public String[] hourBranches;

    /**
     * Only stores the context; every other input is assigned through the public fields before a
     * loader is called.
     */
    public DetailViewModel(Context context) {this.context = context;}


    /**
     * Compares against the java.util.Calendar constants, so getDayOfWeek must use Calendar
     * numbering. Saturday or Sunday gives false, any other day true. The result is passed as the
     * last argument of every ListItemData the loaders build.
     */
    public final boolean isWeekday(YunoLunar lunar){
        return lunar.getDayOfWeek() != Calendar.SATURDAY && lunar.getDayOfWeek() != Calendar.SUNDAY;
    }

    /**
     * Builds a one-row section: the header title and intro come from title key 34, and the single
     * level-2 row is the localized fetus god for the day.
     */
    public void loadFetus(){
        // With bilingual on, the title becomes e.g. "<name in language> <name in
        // secondaryLanguage>", with a single space between; the intro text stays in the primary
        // language only.
        String mainTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context, 34, language);
        if(bilingual){
            mainTitle += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context, 34, secondaryLanguage);
        }

        String headlineText = AppServices.getTitleAndDescriptionLocalisation().getDescription(context, 34, language);

        ArrayList<ListItemData> listItems = new ArrayList<>();
        // Created lazily and kept in a shared static field, so later loaders and later calls reuse
        // the same instance.
        if (AppServices.fetusGodLocalisation == null) {
            AppServices.fetusGodLocalisation = new FetusGodLocalisation();
        }
        listItems.add(new ListItemData(AppServices.fetusGodLocalisation.getName(context,lunar.getFetusGod(),language),2, isWeekday(lunar)));

        // showHeader is used because this section carries an intro paragraph, unlike the showItems
        // sections.
        if(listener != null)((DetailFragment.Callback)listener).showHeader(mainTitle,headlineText,listItems);
    }

    /**
     * Builds a nine-row list, three rows for each of wealth, happiness and prosperity. Each group
     * has a level-1 row with the direction headline and its god's description, a level-2 row
     * naming the god, and a level-3 row with that direction's hourly text. All lookups run before
     * any row is added.
     */
    public void loadDirections(){
        String wealthFullDirection = AppServices.getGodLocalisation().getName(context, lunar.getWealthDirection().getGod(), language);
        String happinessFullDirection = AppServices.getGodLocalisation().getName(context, lunar.getHappinessDirection().getGod(), language);
        String prosperityFullDirection = AppServices.getGodLocalisation().getName(context, lunar.getProsperityDirection().getGod(), language);
        String wealthDirectionDescription = AppServices.getGodLocalisation().getDescription(context, lunar.getWealthDirection().getGod(), language);
        String happinessDirectionDescription = AppServices.getGodLocalisation().getDescription(context, lunar.getHappinessDirection().getGod(), language);
        String prosperityDirectionDescription = AppServices.getGodLocalisation().getDescription(context, lunar.getProsperityDirection().getGod(), language);
        String wealthHeadline = AlmanacText.getDirectionName(context, lunar.getWealthDirection(), language);
        String happinessHeadline = AlmanacText.getDirectionName(context, lunar.getHappinessDirection(), language);
        String prosperityHeadline = AlmanacText.getDirectionName(context, lunar.getProsperityDirection(), language);
        // The hourly helpers take hourBranches, so the field must be set before this loader runs.
        String hourlyWealthDirection = AlmanacText.getHourlyDirectionName(context,hourBranches, lunar.getHourlyWealthDirection(), language);
        String hourlyHappinessDirection = AlmanacText.getHourlyDirectionName(context,hourBranches, lunar.getHourlyHappinessDirection(), language);
        String hourlyProsperityDirection = AlmanacText.getHourlyDirectionName(context,hourBranches, lunar.getHourlyProsperityDirection(), language);

        String hourzhi = AppServices.getTitleAndDescriptionLocalisation().getName(context,46, language);
        // The title is the names for keys 47 and 30 joined with no separator; the bilingual suffix
        // adds only key 30 in the second language, after a space.
        String direction = AppServices.getTitleAndDescriptionLocalisation().getName(context,47, language)+AppServices.getTitleAndDescriptionLocalisation().getName(context, 30, language);
        if(bilingual){
            direction += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context, 30, secondaryLanguage);
        }
        ArrayList<ListItemData> listItems = new ArrayList<>();
        listItems.add(new ListItemData(wealthHeadline, wealthDirectionDescription,1, isWeekday(lunar)));
        // Each level-2 row concatenates, with no spaces, the key-46 name, the god's name and the
        // key-29 name, e.g. "A"+"B"+"C" gives "ABC".
        listItems.add(new ListItemData(hourzhi+wealthFullDirection+AppServices.getTitleAndDescriptionLocalisation().getName(context, 29, language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(hourlyWealthDirection,3, isWeekday(lunar)));
        listItems.add(new ListItemData(happinessHeadline, happinessDirectionDescription,1, isWeekday(lunar)));
        listItems.add(new ListItemData(hourzhi+happinessFullDirection+AppServices.getTitleAndDescriptionLocalisation().getName(context, 29, language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(hourlyHappinessDirection,3, isWeekday(lunar)));
        listItems.add(new ListItemData(prosperityHeadline, prosperityDirectionDescription,1, isWeekday(lunar)));
        listItems.add(new ListItemData(hourzhi+prosperityFullDirection+AppServices.getTitleAndDescriptionLocalisation().getName(context, 29, language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(hourlyProsperityDirection,3, isWeekday(lunar)));

        // Delivered with showItems, so this section has a title but no intro paragraph.
        if(listener != null)((DetailFragment.Callback)listener).showItems(direction,listItems);
    }

    /**
     * Builds a header section from title key 31 with two rows for the day's GongFangShou value:
     * its localized name at level 2 and its description at level 3.
     */
    public void loadGongFangShou(){
        String mainTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context, 31, language);
        if(bilingual){
            mainTitle += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context, 31, secondaryLanguage);
        }

        String headlineText = AppServices.getTitleAndDescriptionLocalisation().getDescription(context, 31, language);

        ArrayList<ListItemData> listItems = new ArrayList<>();
        // Lazy creation must happen before either getName or getDescription below; both rows use
        // the same instance.
        if (AppServices.gongFangShouLocalisation == null) {
            AppServices.gongFangShouLocalisation = new GongFangShouLocalisation();
        }
        listItems.add(new ListItemData(AppServices.gongFangShouLocalisation.getName(context,lunar.getGongFangShou(),language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(AppServices.gongFangShouLocalisation.getDescription(context,lunar.getGongFangShou(),language),3, isWeekday(lunar)));

        if(listener != null)((DetailFragment.Callback)listener).showHeader(mainTitle,headlineText,listItems);

    }

    /**
     * Builds a single level-3 row listing every hour's rating, one line per hour, under a title
     * made from keys 46 and 5 joined without a space.
     */
    public void loadHourlyJiXiong(){
        String mainTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context, 46, language)+AppServices.getTitleAndDescriptionLocalisation().getName(context, 5, language);
        if(bilingual){
            // Unlike the primary part, the bilingual suffix puts a space between the two secondary
            // names.
            mainTitle += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context, 46, secondaryLanguage)+" "+AppServices.getTitleAndDescriptionLocalisation().getName(context, 5, secondaryLanguage);
        }

        ArrayList<ListItemData> listItems = new ArrayList<>();
        StringBuilder jixiongText = new StringBuilder();
        // The loop length comes from getHourlyJiXiong, so getHourlyGanZhiIndex and
        // AlmanacText.hourBranchNames must each have at least that many entries, or indexing
        // throws. An empty list yields an empty row text.
        for(int i = 0; i<lunar.getHourlyJiXiong().size(); i++){
            String hour = AppServices.getGanZhiLocalisation().getName(context, lunar.getHourlyGanZhiIndex().get(i),language)+" "+AlmanacText.hourBranchNames[i];
            // Each line reads e.g. "<ganzhi> <branch>: <rating>\n". getJiXiongName gets no
            // language argument, unlike the other lookups here.
            jixiongText.append(hour+": "+AlmanacText.getJiXiongName(context,lunar.getHourlyJiXiong().get(i))+"\n");
        }
        // trim drops the trailing newline left by the last loop pass, along with any other leading
        // or trailing whitespace.
        listItems.add(new ListItemData(jixiongText.toString().trim(),3, isWeekday(lunar)));

        if(listener != null)((DetailFragment.Callback)listener).showItems(mainTitle, listItems);

    }

    /**
     * Builds a header section from title key 36 with four rows: the day stem's name at level 2 and
     * description at level 3, then the same pair for the day branch.
     */
    public void loadDayGanZhi(){
        String mainTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context,36, language);
        if(bilingual){
            mainTitle += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context,36, secondaryLanguage);
        }
        String headlineText = AppServices.getTitleAndDescriptionLocalisation().getDescription(context,36, language);

        ArrayList<ListItemData> listItems = new ArrayList<>();
        listItems.add(new ListItemData(AppServices.getGanLocalisation().getName(context,lunar.getDayGanIndex(),language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(AppServices.getGanLocalisation().getDescription(context,lunar.getDayGanIndex(),language),3, isWeekday(lunar)));
        listItems.add(new ListItemData(AppServices.getZhiLocalisation().getName(context,lunar.getDayZhiIndex(), language),2, isWeekday(lunar)));
        listItems.add(new ListItemData(AppServices.getZhiLocalisation().getDescription(context,lunar.getDayZhiIndex(), language),3, isWeekday(lunar)));

        if(listener != null)((DetailFragment.Callback)listener).showHeader(mainTitle,headlineText,listItems);

    }

    /**
     * Builds the largest list, delivered via showItems under a title that joins the names for keys
     * 22, 24, 25 and 26 with spaces. The sections, each opened by a level-1 row, are: five
     * elements with year, month, day and per-hour rows; key 24 with a meaning and note per pillar;
     * key 25 with the 28-star entry; key 27 with the twelve-gods entry.
     */
    public void loadDetails(){
        // The key-23 name is used as the separator between a stem or branch and its element in
        // every pillar and hour line below.
        String divider = AppServices.getTitleAndDescriptionLocalisation().getName(context, 23, language);
        String year = AppServices.getTitleAndDescriptionLocalisation().getName(context, 43, language);
        String month = AppServices.getTitleAndDescriptionLocalisation().getName(context, 44, language);
        String day = AppServices.getTitleAndDescriptionLocalisation().getName(context, 45, language);
        String hour = AppServices.getTitleAndDescriptionLocalisation().getName(context, 46, language);
        StringBuilder fiveElementsBuilderTemp = new StringBuilder();
        // Builds the per-hour element block before the list exists. getHourlyFiveElements must
        // have at least hourBranches.length entries. For an entry "XY", the line reads "XY:
        // X<divider><gan element> Y<divider><zhi element>", using charAt(0) and charAt(1), so an
        // entry shorter than two chars throws StringIndexOutOfBoundsException.
        for(int i = 0; i<hourBranches.length; i++){
            fiveElementsBuilderTemp.append(hourBranches[i]+": "+
                    hourBranches[i].charAt(0)+divider+AlmanacText.getFiveElementName(context, lunar.getHourlyFiveElements().get(i).getGanElement(), language)+" "+
                    hourBranches[i].charAt(1)+divider+AlmanacText.getFiveElementName(context, lunar.getHourlyFiveElements().get(i).getZhiElement(), language)+"\n");
        }

        String mainTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context,22,language)
                +" "+ AppServices.getTitleAndDescriptionLocalisation().getName(context,24,language)
                +" "+ AppServices.getTitleAndDescriptionLocalisation().getName(context,25,language)
                +" "+ AppServices.getTitleAndDescriptionLocalisation().getName(context,26,language);

        ArrayList<ListItemData> listItems = new ArrayList<>();


        // The first level-1 row's description is the key-22 description followed by the five
        // element descriptions, indices 0 to 4, each separated by a blank line. The final trim
        // removes the trailing blank line.
        StringBuilder fiveElementsBuilder = new StringBuilder();
        fiveElementsBuilder.append(AppServices.getTitleAndDescriptionLocalisation().getDescription(context,22, language)+"\n\n");
        // The localisation must exist before the loop below calls getDescription on it.
        if (AppServices.fiveElementsLocalisation == null) {
            AppServices.fiveElementsLocalisation = new FiveElementsLocalisation();
        }
        for(int i = 0; i<5; i++){
            fiveElementsBuilder.append(AppServices.fiveElementsLocalisation.getDescription(context,i,language)+"\n\n");
        }
        String birthDetailsText = fiveElementsBuilder.toString().trim();


        listItems.add(new ListItemData(AppServices.getTitleAndDescriptionLocalisation().getName(context,22,language), birthDetailsText,1, isWeekday(lunar)));
        // The year, month and day rows share one format: gan-zhi name, pillar word and colon, then
        // the stem with its element and the branch with its element, e.g. "<ganzhi><year>:
        // <gan><divider><element> <zhi><divider><element>". Only the index getters and element
        // source differ between the three.
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getYearGanZhiIndex(), language)+
                year+": "+
                AlmanacText.getGanName(context,lunar.getYearGanIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getYearFiveElements().getGanElement(), language)+" "+
                AlmanacText.getZhiName(context,lunar.getYearZhiIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getYearFiveElements().getZhiElement(), language)
                ,3, isWeekday(lunar)));
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getMonthGanZhiIndex(), language)+
                month+": "+
                AlmanacText.getGanName(context,lunar.getMonthGanIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getMonthFiveElements().getGanElement(), language)+" "+
                AlmanacText.getZhiName(context,lunar.getMonthZhiIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getMonthFiveElements().getZhiElement(), language)
                ,3, isWeekday(lunar)));
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getDayGanZhiIndex(), language)+
                day+": "+
                AlmanacText.getGanName(context,lunar.getDayGanIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getDayFiveElements().getGanElement(), language)+" "+
                AlmanacText.getZhiName(context,lunar.getDayZhiIndex(), language)+divider+ AlmanacText.getFiveElementName(context,lunar.getDayFiveElements().getZhiElement(), language)
                ,3, isWeekday(lunar)));
        // A level-2 row with the key-46 name heads the per-hour block built at the top of the
        // method.
        listItems.add(new ListItemData(hour,2, isWeekday(lunar)));
        listItems.add(new ListItemData(fiveElementsBuilderTemp.toString().trim(),3, isWeekday(lunar)));

        listItems.add(new ListItemData(AppServices.getTitleAndDescriptionLocalisation().getName(context, 24,language),AppServices.getTitleAndDescriptionLocalisation().getDescription(context, 24, language),1, isWeekday(lunar)));
        // In this section each pillar row's text is "<ganzhi><pillar word>: <meaning>", and the
        // note for the same index goes in the item's second string.
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getYearGanZhiIndex(), language)+
                year+": "+AlmanacText.getGanZhiMeaning(context,lunar.getYearGanZhiIndex(), language)
                ,AlmanacText.getGanZhiNote(context ,lunar.getYearGanZhiIndex(), language),3, isWeekday(lunar)));
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getMonthGanZhiIndex(), language)+
                month+": "+AlmanacText.getGanZhiMeaning(context,lunar.getMonthGanZhiIndex(), language)
                ,AlmanacText.getGanZhiNote(context ,lunar.getMonthGanZhiIndex(), language),3, isWeekday(lunar)));
        listItems.add(new ListItemData(AlmanacText.getGanZhiName(context,lunar.getDayGanZhiIndex(), language)+
                day+": "+AlmanacText.getGanZhiMeaning(context,lunar.getDayGanZhiIndex(), language)
                ,AlmanacText.getGanZhiNote(context ,lunar.getDayGanZhiIndex(), language),3, isWeekday(lunar)));



        listItems.add(new ListItemData(AppServices.getTitleAndDescriptionLocalisation().getName(context,25, language),
                AppServices.getTitleAndDescriptionLocalisation().getDescription(context,25, language),
                1, isWeekday(lunar)));
        // Created only when still null, so the star description lookups below always find an
        // instance.
        if (AppServices.stars28Localisation == null) {
            AppServices.stars28Localisation = new Stars28Localisation();
        }
        // Bilingual mode shows the star name in both languages joined by " - ". The description is
        // then taken only in the secondary language, whereas the non-bilingual branch uses the
        // primary language.
        if(bilingual) {
            listItems.add(new ListItemData(AlmanacText.getStarName(context, lunar.getTwentyEightStar(), language) + " - " + AlmanacText.getStarName(context, lunar.getTwentyEightStar(), secondaryLanguage),
                    AppServices.stars28Localisation.getDescription(context, lunar.getTwentyEightStar(), secondaryLanguage),
                    3, isWeekday(lunar)));
        } else {
            listItems.add(new ListItemData(AlmanacText.getStarName(context, lunar.getTwentyEightStar(), language),
                    AppServices.stars28Localisation.getDescription(context, lunar.getTwentyEightStar(), language),
                    3, isWeekday(lunar)));
        }

        listItems.add(new ListItemData(AppServices.getTitleAndDescriptionLocalisation().getName(context,27, language),
                AppServices.getTitleAndDescriptionLocalisation().getDescription(context,27, language),1, isWeekday(lunar)));
        // Lazy creation happens just before the twelve-gods row, the first place in this method
        // that needs it.
        if (AppServices.twelveGodsLocalisation == null) {
            AppServices.twelveGodsLocalisation = new TwelveGodsLocalisation();
        }
        listItems.add(new ListItemData(AppServices.twelveGodsLocalisation.getName(context,lunar.getTwelveGods(),language),
                AppServices.twelveGodsLocalisation.getDescription(context,lunar.getTwelveGods(),language),3, isWeekday(lunar)));


        // Nothing is delivered while the listener is null, though the whole list has still been
        // built.
        if(listener != null)((DetailFragment.Callback)listener).showItems(mainTitle,listItems);
    }

    /**
     * Does nothing without a listener. Otherwise it reads the link from string resources and opens
     * it through the callback's fragment navigator, which must be a DetailView for the cast to
     * succeed.
     */
    public void openWebsite(){
        if (listener != null) {
            String url = context.getString(Strings.website_link);
            ((DetailView) ((DetailFragment.Callback)listener).fragment.navigator).openUrl(url);
        }
    }

    /**
     * Builds a header section from key 21. It has the day's ZhiShen name at level 2 and
     * description at level 3, a level-2 row combining the key-46 name with the ZhiShen title, then
     * one row per hour.
     */
    public void loadZhiShen(){
        String directionTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context,47, language);
        String zhiShenTitle = AppServices.getTitleAndDescriptionLocalisation().getName(context,21,language);
        // The title joins the key-47 and key-21 names with no separator; the bilingual suffix
        // repeats only key 21 in the second language.
        String mainTitle = directionTitle+zhiShenTitle;
        if(bilingual){
            mainTitle += " "+ AppServices.getTitleAndDescriptionLocalisation().getName(context,21,secondaryLanguage);
        }

        String headlineText = AppServices.getTitleAndDescriptionLocalisation().getDescription(context,21, language);

        ArrayList<ListItemData> listItems = new ArrayList<>();
        listItems.add(new ListItemData(AlmanacText.getZhiShenName(context,lunar.getZhiShen(),language),2, isWeekday(lunar)));
        // The day's name row comes from AlmanacText, so the localisation is only needed from the
        // description row on; it is created just before that first use.
        if (AppServices.zhiShenLocalisation == null) {
            AppServices.zhiShenLocalisation = new ZhiShenLocalisation();
        }
        listItems.add(new ListItemData(AppServices.zhiShenLocalisation.getDescription(context,lunar.getZhiShen(),language),3, isWeekday(lunar)));
        listItems.add(new ListItemData(AppServices.getTitleAndDescriptionLocalisation().getName(context,46, language)+
                zhiShenTitle,2, isWeekday(lunar)));
        // The loop runs over getHourlyZhiShen, so hourBranches must have at least as many entries.
        // Each row reads "<branch>: <name>", and the description for the same value goes in the
        // item's second string.
        for(int i = 0; i<lunar.getHourlyZhiShen().size(); i++){
            String hour = hourBranches[i]+": "+AlmanacText.getZhiShenName(context,lunar.getHourlyZhiShen().get(i),language);
            listItems.add(new ListItemData(hour,AppServices.zhiShenLocalisation.getDescription(context,lunar.getHourlyZhiShen().get(i),language),3, isWeekday(lunar)));
        }

        if(listener != null)((DetailFragment.Callback)listener).showHeader(mainTitle,headlineText,listItems);

    }

    /**
     * The interface declares no methods; the loaders reach DetailFragment.Callback methods by
     * casting to it.
     */
    public interface Listener {

    }
}
