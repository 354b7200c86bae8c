/*
 * Static helpers shared across the calendar screens. They replace the contents of RecyclerView
 * adapters, fill Google and Huawei native ad views, set layout rules, load images through Glide,
 * and read and write preference values. The bulkiest part exports calendar notes to a CSV file and
 * reads them back, tokenising and mapping each row onto CalendarNotesRoom beans inline. State is
 * shared through static fields: the reminder dialog is built once from titles and subtitles and
 * then reused. Saved preference values decide the birthday, installation record, region and
 * language that later reads return.
 */
package app.billing.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import app.shared.utils.date.DateFormatter;

import com.bumptech.glide.Glide;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.constraint.NotNull;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.comment.CommentMatcher;
import org.supercsv.io.CsvListWriter;
import org.supercsv.prefs.CsvPreference;
import org.supercsv.util.BeanInterfaceProxy;
import org.supercsv.util.CsvContext;
import org.supercsv.util.ReflectionUtils;

import app.calendar.ImageRequest;
import app.calendar.ImageRequests;
import app.calendar.anim.FadeInListener;
import app.calendar.data.FestDayRepository;
import app.calendar.core.settings.loader.BytesJsonParser;
import app.calendar.data.json.FestDayJsonReader;
import app.calendar.data.json.RegionJsonReader;
import app.calendar.data.json.ZodiacJsonReader;
import app.calendar.helper.BirthdaySyncListener;
import dagger.internal.Preconditions;
import app.core.calendar.util.events.CalendarEvent;
import app.calendar.ui.di.module.AppModule;
import app.calendar.ui.screens.eventlist.adapter.EventListAdapter;
import app.calendar.ui.screens.events.adapter.EventAdapter;
import app.calendar.ui.screens.holidays.adapter.HolidayAdapter;
import app.calendar.ui.screens.home.festivals.adapter.HomeFestDayAdapter;
import app.calendar.ui.screens.home.lists.TextItemsAdapter;
import app.calendar.ui.screens.home.lists.TextRowsAdapter;
import app.calendar.holiday.list.adapter.AdMobVideoCallbacks;
import app.calendar.ui.screens.main.festivals.list.FestDayAdAdapter;
import app.calendar.ui.screens.main.festivals.list.FestDayAdapter;
import app.calendar.ui.screens.main.festivals.list.HuaweiVideoListener;
import app.calendar.ui.screens.month.CalendarModule;
import app.calendar.ui.screens.month.cells.CalCellAdapter;
import app.calendar.ui.screens.month.text.TextAdapter;
import app.calendar.ui.screens.month.zodiac.ZodiacAdapter;
import app.calendar.repository.CalendarSettings;
import app.calendar.util.date.DateFormatUtils;
import app.page.list.PageListAdapter;
import app.ui.binder.BinderAdapter;
import app.ui.binder.DefaultBinderAdapter;
import app.languages.LanguageStrings;

import calendar.util.AppUtils;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.calendardatamodel.model.Region;
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.CalendarNotes;
import com.velrobex.yunocalendar.model.InstallationRecord;
import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import l.d.p_2;

import org.joda.time.DateTime;
import org.supercsv.exception.SuperCsvException;
import org.supercsv.exception.SuperCsvReflectionException;

import s.g.g.e_2;

public class CalendarHelper {
    public static ArrayList<CalendarEvent> pendingEvents;
    /**
     * Built on the first showReminderDialog call and kept for every later call, which only swaps
     * its TaskListener, so the dialog outlives the activity that first created it.
     */
    public static ReminderDialog reminderDialog;
    public static ArrayList<Region> regions;
    public static FestDayRepository festDayRepository;
    /**
     * Read together with subtitles only when showReminderDialog constructs the dialog, so both
     * lists must be filled before the first call.
     */
    public static List<String> titles;
    public static List<String> subtitles;

    /**
     * Each call builds a new adapter around a new empty list, and the module argument is never
     * read; checkNotNull can only pass because a constructor result is never null.
     */
    public static CalCellAdapter provideCalCellAdapter(CalendarModule calendarModule, CalendarSettings calendarSettings) {
        CalCellAdapter adapter = new CalCellAdapter(new ArrayList<CalCell>(), calendarSettings);
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    /**
     * Same pattern as the other providers: a fresh ZodiacAdapter over an empty list each call,
     * with the module argument not read.
     */
    public static ZodiacAdapter provideZodiacAdapter(CalendarModule calendarModule) {
        ZodiacAdapter adapter = new ZodiacAdapter(new ArrayList<>());
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    /**
     * Returns a new DefaultBinderAdapter typed as BinderAdapter; the AppModule argument is not
     * read.
     */
    public static BinderAdapter provideBinderAdapter(AppModule appModule) {
        DefaultBinderAdapter adapter = new DefaultBinderAdapter();
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    /**
     * Hands out a TextAdapter over an empty list; the name refers to regions, but nothing here
     * ties it to region data.
     */
    public static TextAdapter provideRegionAdapter(CalendarModule calendarModule) {
        TextAdapter adapter = new TextAdapter(new ArrayList<>());
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }

    /**
     * The adapter types are tested in order and the first match wins; its list is cleared and
     * refilled with every string from list, so the list passed in replaces rather than extends
     * what was shown.
     */
    public static void addStringItems(RecyclerView recyclerView, List<String> list) {
        if (recyclerView.getAdapter() instanceof TextItemsAdapter) {
            TextItemsAdapter adapter = (TextItemsAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                // Clearing and refilling the adapter's own list, rather than assigning a new one,
                // keeps any other reference to that list in step; notifyDataSetChanged follows
                // because the whole content may differ.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (recyclerView.getAdapter() instanceof TextRowsAdapter) {
            TextRowsAdapter adapter = (TextRowsAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (recyclerView.getAdapter() instanceof TextAdapter) {
            TextAdapter adapter = (TextAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        if (recyclerView.getAdapter() instanceof PageListAdapter) {
            PageListAdapter adapter = (PageListAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                // PageListAdapter keeps its strings in pages rather than items, so it needs its
                // own branch.
                adapter.pages.clear();
                adapter.pages.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Reached when no adapter is set or it is of another type; the first message goes to
        // t.a.a.d.b and a second, naming the adapter's toString, follows only when an adapter
        // exists.
        t.a.a.d.b("BindingAdapter error in addStringItems - missing Adapter!", new Object[0]);
        if (recyclerView.getAdapter() != null) {
            t.a.a.d.b(new StringBuilder("Adapter: ").append(recyclerView.getAdapter().toString()).toString(), new Object[0]);
        }
    }

    /**
     * Registers each asset view of the layout by id before filling it, so the layout must contain
     * those ids and the headline, body, price, store and advertiser views must be TextViews, the
     * call to action a Button, the icon an ImageView and the stars a RatingBar, or the casts below
     * throw ClassCastException.
     */
    public static void bindGoogleNativeAd(final UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView((MediaView) unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        // Headline and media are filled without touching visibility, because only the optional
        // fields below can be missing.
        if (unifiedNativeAdView.getHeadlineView() != null) {
            ((TextView) unifiedNativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        }
        if (unifiedNativeAdView.getMediaView() != null) {
            unifiedNativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
        }
        if (unifiedNativeAdView.getBodyView() != null) {
            // An absent field hides its view with GONE (8) and a present one sets VISIBLE (0)
            // explicitly, so a recycled ad view that hid a field for an earlier ad shows it again.
            if (unifiedNativeAd.getBody() == null) {
                unifiedNativeAdView.getBodyView().setVisibility(8);
            } else {
                unifiedNativeAdView.getBodyView().setVisibility(0);
                ((TextView) unifiedNativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
            }
        }
        if (unifiedNativeAdView.getCallToActionView() != null) {
            if (unifiedNativeAd.getCallToAction() == null) {
                unifiedNativeAdView.getCallToActionView().setVisibility(8);
            } else {
                unifiedNativeAdView.getCallToActionView().setVisibility(0);
                ((Button) unifiedNativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
            }
        }
        if (unifiedNativeAdView.getIconView() != null) {
            if (unifiedNativeAd.getIcon() == null) {
                unifiedNativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                unifiedNativeAdView.getIconView().setVisibility(0);
            }
        }
        if (unifiedNativeAdView.getPriceView() != null) {
            if (unifiedNativeAd.getPrice() == null) {
                unifiedNativeAdView.getPriceView().setVisibility(8);
            } else {
                unifiedNativeAdView.getPriceView().setVisibility(0);
                ((TextView) unifiedNativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
            }
        }
        if (unifiedNativeAdView.getStoreView() != null) {
            if (unifiedNativeAd.getStore() == null) {
                unifiedNativeAdView.getStoreView().setVisibility(8);
            } else {
                unifiedNativeAdView.getStoreView().setVisibility(0);
                ((TextView) unifiedNativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
            }
        }
        if (unifiedNativeAdView.getStarRatingView() != null) {
            if (unifiedNativeAd.getStarRating() == null) {
                unifiedNativeAdView.getStarRatingView().setVisibility(8);
            } else {
                ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                unifiedNativeAdView.getStarRatingView().setVisibility(0);
            }
        }
        if (unifiedNativeAdView.getAdvertiserView() != null) {
            if (unifiedNativeAd.getAdvertiser() == null) {
                unifiedNativeAdView.getAdvertiserView().setVisibility(8);
            } else {
                ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                unifiedNativeAdView.getAdvertiserView().setVisibility(0);
            }
        }
        // The ad is attached only after all asset views are registered and filled, so the view
        // binds the finished layout.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        VideoController videoController = unifiedNativeAd.getVideoController();
        // Lifecycle callbacks are attached only when the ad carries video; image-only ads keep the
        // controller untouched.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdMobVideoCallbacks());
        }
    }

    /**
     * Mirrors bindGoogleNativeAd with the Huawei names: the title goes to ad_title, description to
     * ad_body, market to ad_store and ad source to ad_advertiser, with the same cast requirements
     * on each view.
     */
    public static void bindHuaweiNativeAd(NativeAd nativeAd, NativeView nativeView) {
        nativeView.setMediaView((com.huawei.hms.ads.nativead.MediaView) nativeView.findViewById(R.id.ad_media));
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        nativeView.setDescriptionView(nativeView.findViewById(R.id.ad_body));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        nativeView.setIconView(nativeView.findViewById(R.id.ad_app_icon));
        nativeView.setPriceView(nativeView.findViewById(R.id.ad_price));
        nativeView.setRatingView(nativeView.findViewById(R.id.ad_stars));
        nativeView.setMarketView(nativeView.findViewById(R.id.ad_store));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_advertiser));
        if (nativeView.getTitleView() != null) {
            ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        }
        if (nativeView.getMediaView() != null) {
            // Media content is set without a visibility check, like the title above.
            nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        if (nativeView.getDescriptionView() != null) {
            // A null description hides its view with GONE; otherwise the view is made VISIBLE
            // before the text is set.
            if (nativeAd.getDescription() == null) {
                nativeView.getDescriptionView().setVisibility(8);
            } else {
                nativeView.getDescriptionView().setVisibility(0);
                ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getDescription());
            }
        }
        if (nativeView.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                nativeView.getCallToActionView().setVisibility(8);
            } else {
                nativeView.getCallToActionView().setVisibility(0);
                ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        if (nativeView.getIconView() != null) {
            // A missing icon hides the view; otherwise the drawable is set first and the view
            // shown after it.
            if (nativeAd.getIcon() == null) {
                nativeView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeView.getIconView().setVisibility(0);
            }
        }
        if (nativeView.getPriceView() != null) {
            if (nativeAd.getPrice() == null) {
                nativeView.getPriceView().setVisibility(8);
            } else {
                nativeView.getPriceView().setVisibility(0);
                ((TextView) nativeView.getPriceView()).setText(nativeAd.getPrice());
            }
        }
        if (nativeView.getMarketView() != null) {
            if (nativeAd.getMarket() == null) {
                nativeView.getMarketView().setVisibility(8);
            } else {
                nativeView.getMarketView().setVisibility(0);
                ((TextView) nativeView.getMarketView()).setText(nativeAd.getMarket());
            }
        }
        if (nativeView.getRatingView() != null) {
            if (nativeAd.getRating() == null) {
                nativeView.getRatingView().setVisibility(8);
            } else {
                ((RatingBar) nativeView.getRatingView()).setRating(nativeAd.getRating().floatValue());
                nativeView.getRatingView().setVisibility(8);
            }
        }
        if (nativeView.getAdSourceView() != null) {
            // A missing ad source hides its view; otherwise the text is set and the view made
            // VISIBLE.
            if (nativeAd.getAdSource() == null) {
                nativeView.getAdSourceView().setVisibility(8);
            } else {
                ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
                nativeView.getAdSourceView().setVisibility(0);
            }
        }
        // Attaching the ad comes last, once every asset view holds its content.
        nativeView.setNativeAd(nativeAd);
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The video lifecycle listener is attached only when the ad has video.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new HuaweiVideoListener());
        }
    }

    /**
     * Adds RelativeLayout.ALIGN_PARENT_LEFT (rule 9) when enabled; false leaves any rule already
     * set in place. The view must sit in a RelativeLayout or the cast throws, and setLayoutParams
     * is called again so the change triggers a new layout.
     */
    public static void setAlignParentLeft(View view, boolean enabled) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (enabled) {
            layoutParams.addRule(9);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as setAlignParentLeft with RelativeLayout.ALIGN_PARENT_RIGHT (rule 11); false does not
     * remove an existing rule.
     */
    public static void setAlignParentRight(View view, boolean enabled) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (enabled) {
            layoutParams.addRule(11);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same pattern with RelativeLayout.ALIGN_PARENT_TOP (rule 10).
     */
    public static void setAlignParentTop(View view, boolean enabled) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (enabled) {
            layoutParams.addRule(10);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Casts without an instanceof check, so the list must use a CalCellAdapter; with no adapter
     * set the call does nothing.
     */
    public static void setCalCellItems(RecyclerView recyclerView, List<CalCell> list) {
        CalCellAdapter adapter = (CalCellAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.cells.clear();
            adapter.cells.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An EventListAdapter is refilled in its own branch; any other adapter is assumed to be an
     * EventAdapter.
     */
    public static void setEventItems(RecyclerView recyclerView, List<CalendarEvent> list) {
        if (recyclerView.getAdapter() instanceof EventListAdapter) {
            EventListAdapter adapter = (EventListAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.events.clear();
                adapter.events.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // A non-null adapter that is neither EventListAdapter nor EventAdapter makes this cast
        // throw ClassCastException; a null adapter falls through and nothing happens.
        EventAdapter adapter = (EventAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.events.clear();
            adapter.events.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The two festival list adapters take the new list through updateItems, while the holiday and
     * home adapters have their days list cleared and refilled directly.
     */
    public static void setFestDayItems(RecyclerView recyclerView, List<FestDay> list) {
        if (recyclerView.getAdapter() instanceof FestDayAdapter) {
            FestDayAdapter adapter = (FestDayAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.updateItems(list);
                return;
            }
            return;
        }
        if (recyclerView.getAdapter() instanceof FestDayAdAdapter) {
            FestDayAdAdapter adapter = (FestDayAdAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.updateItems(list);
                return;
            }
            return;
        }
        if (recyclerView.getAdapter() instanceof HolidayAdapter) {
            HolidayAdapter adapter = (HolidayAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.days.clear();
                adapter.days.addAll(list);
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Every adapter that matched none of the checks above must be a HomeFestDayAdapter, or
        // this cast throws; a missing adapter is ignored.
        HomeFestDayAdapter homeAdapter = (HomeFestDayAdapter) recyclerView.getAdapter();
        if (homeAdapter != null) {
            homeAdapter.days.clear();
            homeAdapter.days.addAll(list);
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The float is truncated toward zero by the int cast, so 48.9f becomes a height of 48 pixels;
     * the params are set again so the view measures with the new height.
     */
    public static void setViewHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Rule 0 is RelativeLayout.LEFT_OF, which places the view to the left of the sibling whose id
     * is anchorId; that sibling must be in the same RelativeLayout.
     */
    public static void setLeftOf(View view, int anchorId) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.addRule(0, anchorId);
        view.setLayoutParams(layoutParams);
    }

    /**
     * The loading flag is cleared before the items change, so the redraw started by
     * notifyDataSetChanged already sees loading as false.
     */
    public static void setZodiacItems(RecyclerView recyclerView, List<ChineseZodiac> list) {
        ZodiacAdapter adapter = (ZodiacAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.loading = false;
            adapter.zodiacs.clear();
            adapter.zodiacs.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Source priority is a non-empty url first, then a non-zero resId, then the fixed resource id
     * 2131231128; each branch then runs the same p, g and E chain with 2131231128 and
     * R.drawable.no_image on the target view.
     */
    public static void loadImageInto(RoundedImageView roundedImageView, String url, int resId) {
        Context context = roundedImageView.getContext();
        // Glide refuses to start a load for a destroyed activity, so a dead or missing context
        // returns before any request is made.
        if (isContextInvalid(context)) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            // The request from k() is given the url by load, then cast to the raw ImageRequest
            // type for the rest of the chain.
            ImageRequest<Drawable> request = getImageLoader(context).k();
            request.load(url);
            ((ImageRequest) request).p(2131231128).g(R.drawable.no_image).E(roundedImageView);
        } else if (resId != 0) {
            getImageLoader(context).u(resId).p(2131231128).g(R.drawable.no_image).E(roundedImageView);
        } else {
            getImageLoader(context).u(2131231128).p(2131231128).g(R.drawable.no_image).E(roundedImageView);
        }
    }

    /**
     * A resId of 0 swaps in the fixed resource id 2131231128; otherwise resId is loaded, with the
     * same chain afterwards in both branches.
     */
    public static void loadResourceImage(ImageView imageView, int resId) {
        Context context = imageView.getContext();
        if (isContextInvalid(context)) {
            return;
        }
        if (resId == 0) {
            getImageLoader(context).u(2131231128).p(2131231128).g(R.drawable.no_image).E(imageView);
        } else {
            getImageLoader(context).u(resId).p(2131231128).g(R.drawable.no_image).E(imageView);
        }
    }

    /**
     * Below API 23 only the deprecated two-argument setTextAppearance exists, and from 23 the
     * one-argument form is used.
     */
    public static void setTextAppearanceCompat(Context context, TextView textView, int styleRes) {
        if (Build.VERSION.SDK_INT < 23) {
            textView.setTextAppearance(context, styleRes);
        } else {
            textView.setTextAppearance(styleRes);
        }
        // The colour is set after the style is applied, so it overrides whatever colour the style
        // carries and text is always black.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), android.R.color.black));
    }

    /**
     * Traced through the ternaries: type 1 returns 2131231224, type 2 returns 2131231230, type 11
     * returns 2131231225, and any value outside 1 to 11 (0, 12 or a negative number) falls to
     * 2131231227.
     */
    public static int getIconResource(int type) {
        return type != 1 ? type != 2 ? type != 3 ? type != 4 ? type != 5 ? type != 6 ? type != 7 ? type != 8 ? type != 9 ? type != 10 ? type != 11 ? 2131231227 : 2131231225 : 2131231219 : 2131231228 : 2131231223 : 2131231221 : 2131231222 : 2131231229 : 2131231220 : 2131231226 : 2131231230 : 2131231224;
    }

    /**
     * Returns a new list holding a single Region with id 0, the R.string.region_all label and code
     * ALL.
     */
    public static ArrayList<com.velrobex.yunocalendar.model.Region> getAllRegions() {
        ArrayList<com.velrobex.yunocalendar.model.Region> arrayList = new ArrayList<>();
        arrayList.add(new com.velrobex.yunocalendar.model.Region(0, R.string.region_all, "ALL"));
        return arrayList;
    }

    public static ArrayList<FestDay> filterFestDays(ArrayList<FestDay> list, Context context) {
        if (festDayRepository == null) {
            festDayRepository = new FestDayRepository();
        }
        return list;
    }

    /**
     * Writes the id and notes of each CalendarNotesRoom in notesList to a timestamped file in
     * directoryPath. The result holds the file path, or "" when the writer cannot be opened,
     * written or closed.
     */
    public static l.d.t_2 exportNotesCsv(String directoryPath, ArrayList notesList) throws Exception {
        // Captured once, so the file name shows the moment the export started.
        Date date = new Date();
        File directory = new File(directoryPath);
        // mkdir creates only the last directory of the path and its result is not checked; if the
        // parent is missing the FileWriter below fails and the method returns "".
        if (!directory.exists()) {
            directory.mkdir();
        }
        // The timestamp has one-second resolution with the default locale; two exports in the same
        // second get the same path, and FileWriter overwrites the earlier file.
        String filePath = directory.getAbsolutePath() + "/calendar_notes_backup_"
                + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(date) + ".rtf";
        CsvListWriter writer;
        try {
            writer = new CsvListWriter(new FileWriter(filePath), CsvPreference.STANDARD_PREFERENCE);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failing to open the writer returns at once, because no file is open to close.
            return p_2.g("");
        }
        // Set only after the header and every row are written; it decides whether the real path or
        // "" is returned.
        boolean written = false;
        try {
            ArrayList<String> header = new ArrayList<>();
            header.add("id");
            header.add("notes");
            String[] headerRow = header.toArray(new String[0]);
            // The header row is written first; readNotesCsv drops any row whose id equals "id",
            // which is how this row is skipped when the file is read back.
            writer.writeHeader(headerRow);
            for (int index = 0; index < notesList.size(); index++) {
                // Null entries and entries whose notes are null or empty are skipped, so the file
                // can have fewer rows than the list has items; each item must be a
                // CalendarNotesRoom or the cast throws.
                if (notesList.get(index) != null) {
                    String text = ((CalendarNotesRoom) notesList.get(index)).notes;
                    if (text != null && !TextUtils.isEmpty(text)) {
                        ArrayList row = new ArrayList<>();
                        String escaped = text.replace(",", ",");
                        // The id is written as the first column and the notes as the second,
                        // matching the two-column layout readNotesCsv expects.
                        row.add(((CalendarNotesRoom) notesList.get(index)).id);
                        row.add(escaped);
                        writer.write(row);
                    }
                }
            }
            written = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable th) {
            // errors while writing are swallowed; the writer is still closed below
        }
        // The writer is closed on both paths, so a failed export still releases the file handle.
        try {
            if (written) {
                writer.close();
            } else {
                ((Closeable) writer).close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A failed close also makes the result "", since the return expression depends on
            // written and a close failure cannot leave a usable path.
            filePath = "";
        }
        return p_2.g(written ? filePath : "");
    }

    /**
     * Reads the file built by exportNotesCsv with one inline loop: each pass tokenises one record
     * into columns, checks it has exactly two, runs the cell processors, sets the values on a new
     * CalendarNotesRoom through cached setters, and keeps the bean when it is not the header and
     * has notes. The loop ends when input runs out, and the collected list is passed to p_2.g.
     */
    public static l.d.t_2<ArrayList<CalendarNotesRoom>> readNotesCsv(String filePath) throws Exception {
        ArrayList<CalendarNotesRoom> notesList = new ArrayList<>();
        // A missing file throws FileNotFoundException here, before the try block, so there is no
        // tokenizer to close yet.
        FileReader reader = new FileReader(filePath);
        CsvPreference preferences = CsvPreference.STANDARD_PREFERENCE;
        List<String> columns = new ArrayList<>();
        if (preferences == null) {
            throw new NullPointerException("preferences should not be null");
        }
        s.g.d.c tokenizer = new s.g.d.c(reader, preferences);
        List<Object> processedColumns = new ArrayList<>();
        s.g.g.c methodCache = new s.g.g.c();
        // nameMapping, processors and the parsed columns line up by index: column 1 is id and
        // column 2 is notes.
        String[] nameMapping = new String[2];
        int rowRead = 0;
        nameMapping[0] = "id";
        nameMapping[1] = "notes";
        // NotNull makes an empty id column throw, while Optional lets an empty notes column
        // through as null.
        CellProcessor[] processors = {new NotNull(), new Optional()};
        // Counts records read, the header included, and is reported as the row number in
        // CsvContext.
        int rowNumber = 0;
        try {
        // Each pass handles one record; the only normal exit is the return at the end of input.
        while (true) {
            Object bean;
            // A fresh bean is made before the method knows whether another record exists; it
            // becomes null below when none was read.
            if (CalendarNotesRoom.class.isInterface()) {
                bean = BeanInterfaceProxy.createProxy(CalendarNotesRoom.class);
            } else {
                try {
                    bean = CalendarNotesRoom.class.newInstance();
                } catch (InstantiationException ex) {
                    throw new SuperCsvReflectionException(String.format("error instantiating bean, check that %s has a default no-args constructor",
                            CalendarNotesRoom.class.getName()), ex);
                } catch (IllegalAccessException ex) {
                    throw new SuperCsvReflectionException("error instantiating bean", ex);
                }
            }
            // The column list and both tokenizer buffers are reset so no text from the previous
            // record carries over.
            s.g.d.c.a normalState = s.g.d.c.a.NORMAL;
            columns.clear();
            tokenizer.b.setLength(0);
            tokenizer.c.setLength(0);
            // Tokenize the next record, which may span several lines inside quotes
            while (true) {
                // A null line means input has ended; rowRead then stays 0 and the bean is set to
                // null below.
                String line = tokenizer.readLine();
                if (line == null) {
                    break;
                }
                // With tokenizer.g set, blank lines are skipped instead of being read as a
                // one-column record.
                if (tokenizer.g && line.length() == 0) {
                    continue;
                }
                // Lines that tokenizer.h reports as comments are skipped before any parsing.
                CommentMatcher commentMatcher = tokenizer.h;
                if (commentMatcher != null && commentMatcher.isComment(line)) {
                    continue;
                }
                // tokenizer.c gathers the raw text of the record, including continuation lines,
                // while tokenizer.b holds only the column currently being built.
                tokenizer.c.append(line);
                s.g.d.c.a state = normalState;
                // Spaces are counted here rather than appended at once; the count goes to
                // s.g.d.c.d when a column ends or another character arrives, unless tokenizer.f
                // says otherwise.
                int potentialSpaces = 0;
                int charIndex = 0;
                // Records the line where the open quoted column began, for the error messages; -1
                // means no quote is open.
                int quoteStartLine = -1;
                while (true) {
                    // Reaching the end of a line outside quotes closes the last column and ends
                    // the record, so "7,hello" yields the columns "7" and "hello"; inside quotes
                    // the line break becomes part of the value.
                    if (charIndex == line.length()) {
                        if (normalState.equals(state)) {
                            if (!tokenizer.f) {
                                s.g.d.c.d(tokenizer.b, potentialSpaces);
                            }
                            columns.add(tokenizer.b.length() > 0 ? tokenizer.b.toString() : null);
                            rowRead = 1;
                            break;
                        }
                        tokenizer.b.append('\n');
                        tokenizer.c.append('\n');
                        // When tokenizer.i is positive it caps how many lines one quoted column
                        // may span; with a cap of 1, the first line end inside quotes throws the
                        // unexpected end of line error.
                        if (tokenizer.i > 0) {
                            int linesRead = tokenizer.a() - quoteStartLine + 1;
                            int maxLines = tokenizer.i;
                            if (linesRead >= maxLines) {
                                String message = maxLines == 1
                                        ? String.format("unexpected end of line while reading quoted column on line %d",
                                        Integer.valueOf(tokenizer.a()))
                                        : String.format("max number of lines to read exceeded while reading quoted column beginning on line %d and ending on line %d",
                                        Integer.valueOf(quoteStartLine), Integer.valueOf(tokenizer.a()));
                                throw new SuperCsvException(message);
                            }
                        }
                        // Running out of input inside an open quote throws, naming the lines where
                        // the quoted column began and where it stopped.
                        line = tokenizer.readLine();
                        if (line == null) {
                            throw new SuperCsvException(String.format("unexpected end of file while reading quoted column beginning on line %d and ending on line %d",
                                    Integer.valueOf(quoteStartLine), Integer.valueOf(tokenizer.a())));
                        }
                        tokenizer.c.append(line);
                        charIndex = 0;
                        // An empty continuation line leaves charIndex at 0, which equals its
                        // length, so the next pass goes straight to the end-of-line handling and
                        // adds another line break.
                        if (line.length() == 0) {
                            continue;
                        }
                    }
                    char charAt = line.charAt(charIndex);
                    if (normalState.equals(state)) {
                        // A character equal to tokenizer.e ends the column; an empty column is
                        // stored as null, so "5,," gives three columns and fails the size check
                        // below.
                        if (charAt == tokenizer.e) {
                            if (!tokenizer.f) {
                                s.g.d.c.d(tokenizer.b, potentialSpaces);
                            }
                            columns.add(tokenizer.b.length() > 0 ? tokenizer.b.toString() : null);
                            tokenizer.b.setLength(0);
                            potentialSpaces = 0;
                        } else if (charAt == ' ') {
                            potentialSpaces++;
                        } else {
                            // A character equal to tokenizer.d opens a quoted column; any spaces
                            // counted before it are flushed first unless tokenizer.f is set and
                            // nothing has been collected yet.
                            if (charAt == tokenizer.d) {
                                state = s.g.d.c.a.QUOTE_MODE;
                                quoteStartLine = tokenizer.a();
                                if (!tokenizer.f || tokenizer.b.length() > 0) {
                                    s.g.d.c.d(tokenizer.b, potentialSpaces);
                                }
                            } else {
                                if (!tokenizer.f || tokenizer.b.length() > 0) {
                                    s.g.d.c.d(tokenizer.b, potentialSpaces);
                                }
                                tokenizer.b.append(charAt);
                            }
                            potentialSpaces = 0;
                        }
                    } else if (charAt == tokenizer.d) {
                        int nextIndex = charIndex + 1;
                        // Two quote characters in a row inside quotes stand for one literal quote,
                        // so a quoted a""b becomes a"b; charIndex skips the second quote.
                        if (nextIndex < line.length() && line.charAt(nextIndex) == tokenizer.d) {
                            // doubled quote inside a quoted column
                            tokenizer.b.append(charAt);
                            charIndex = nextIndex;
                        } else {
                            state = normalState;
                            quoteStartLine = -1;
                        }
                    } else {
                        tokenizer.b.append(charAt);
                    }
                    charIndex++;
                }
                break;
            }
            // rowRead is non-zero only when a record was completed; otherwise the bean is
            // discarded and the method returns.
            if (rowRead != 0) {
                rowNumber++;
                // Every record must have exactly two columns; a third column or a missing
                // separator throws instead of being truncated or padded.
                if (2 != columns.size()) {
                    throw new IllegalArgumentException(String.format("the nameMapping array and the number of columns read should be the same size (nameMapping length = %d, columns = %d)",
                            Integer.valueOf(2), Integer.valueOf(columns.size())));
                }
                int lineNumber = tokenizer.a();
                // The context carries the line and row numbers into any processor exception; the
                // column number is updated for each cell below.
                CsvContext csvContext = new CsvContext(lineNumber, rowNumber, 1);
                csvContext.setRowSource(new ArrayList<Object>(columns));
                if (columns.size() != 2) {
                    throw new SuperCsvException(String.format("The number of columns to be processed (%d) must match the number of CellProcessors (%d): check that the number of CellProcessors you have defined matches the expected number of columns being read/written",
                            Integer.valueOf(columns.size()), Integer.valueOf(2)), csvContext);
                }
                processedColumns.clear();
                // Each column runs through its processor, so the id is checked by NotNull and the
                // notes pass through Optional.
                for (int index = 0; index < columns.size(); index++) {
                    csvContext.setColumnNumber(index + 1);
                    if (processors[index] == null) {
                        processedColumns.add(columns.get(index));
                    } else {
                        processedColumns.add(processors[index].execute(columns.get(index), csvContext));
                    }
                }
                // Populate the bean through its setters, caching them per bean type, value type and name
                for (int index = 0; index < 2; index++) {
                    Object value = processedColumns.get(index);
                    // Null values are skipped, so an empty notes column leaves the bean's notes at
                    // its default instead of calling the setter.
                    if (nameMapping[index] != null && value != null) {
                        String fieldName = nameMapping[index];
                        Class valueType = value.getClass();
                        if (bean == null) {
                            throw new NullPointerException("object should not be null");
                        }
                        if (fieldName == null) {
                            throw new NullPointerException("fieldName should not be null");
                        }
                        if (valueType == null) {
                            throw new NullPointerException("argumentType should not be null");
                        }
                        // The cache is nested three levels deep: bean class, then value type, then
                        // field name, then the setter Method; a hit needs all three lookups to
                        // succeed.
                        e_2 setterCache = methodCache.a;
                        Class beanType = bean.getClass();
                        HashMap settersByType = (HashMap) setterCache.a.get(beanType);
                        Object cached;
                        HashMap settersByName;
                        if (settersByType != null && (settersByName = (HashMap) settersByType.get(valueType)) != null) {
                            cached = settersByName.get(fieldName);
                        } else {
                            cached = null;
                        }
                        Method setter = (Method) cached;
                        // On a miss, ReflectionUtils.findSetter looks up a setter matching the
                        // field name and the value's class, for example a setter for "notes"
                        // taking a String; the result is stored so later rows reuse it.
                        if (setter == null) {
                            setter = ReflectionUtils.findSetter(bean, fieldName, valueType);
                            e_2 cache = methodCache.a;
                            Class cacheBeanType = bean.getClass();
                            HashMap typeMap = (HashMap) cache.a.get(cacheBeanType);
                            if (typeMap == null) {
                                typeMap = new HashMap<>();
                                cache.a.put(cacheBeanType, typeMap);
                            }
                            HashMap nameMap = (HashMap) typeMap.get(valueType);
                            if (nameMap == null) {
                                nameMap = new HashMap<>();
                                typeMap.put(valueType, nameMap);
                            }
                            nameMap.put(fieldName, setter);
                        }
                        try {
                            // Any failure inside the setter is rethrown as
                            // SuperCsvReflectionException, naming the setter that was invoked.
                            setter.invoke(bean, value);
                        } catch (Exception ex) {
                            throw new SuperCsvReflectionException(String.format("error invoking method %s()",
                                    setter.getName()), ex);
                        }
                    }
                }
            } else {
                // No record was read, so the null bean signals end of input to the check below.
                bean = null;
            }
            CalendarNotesRoom room = (CalendarNotesRoom) bean;
            // End of input: the tokenizer is closed and the collected notes are returned.
            if (room == null) {
                tokenizer.close();
                return p_2.g(notesList);
            }
            String notes = room.notes;
            // The header row written by exportNotesCsv has the id "id" and is dropped here, as are
            // rows whose notes are null or empty.
            if (!"id".equals(room.id) && notes != null && !TextUtils.isEmpty(notes)) {
                room.notes = notes.replace(",", ",");
                notesList.add(room);
            }
            // Reset so the next pass starts with no record recorded.
            rowRead = 0;
        }
        } finally {
            // Closes the tokenizer when a parse or reflection exception leaves the loop.
            tokenizer.close();
        }
    }

    /**
     * Each JSON method passes the string to its reader and hands the reader to p_2.f; the parsing
     * itself is done by FestDayJsonReader, ZodiacJsonReader and RegionJsonReader.
     */
    public static l.d.t_2 readFestDaysJson(String json) throws Exception {
        return p_2.f(new FestDayJsonReader(json));
    }

    public static l.d.t_2 readZodiacJson(String json) throws Exception {
        return p_2.f(new ZodiacJsonReader(json));
    }

    /**
     * Delegates the raw bytes to BytesJsonParser.parse and returns its result unchanged.
     */
    public static l.d.t_2<String> parseBytesJson(byte[] bytes) throws Exception {
        return BytesJsonParser.parse(bytes);
    }

    public static l.d.t_2 readRegionJson(String json) throws Exception {
        return p_2.f(new RegionJsonReader(json));
    }

    /**
     * The time is always stored locally, even when it is 0, which getBirthdayDate treats as no
     * birthday.
     */
    public static void saveBirthdayDate(Context context, Date date) {
        long time = date.getTime();
        AppUtils.putLong(context, "birthdayDataKey", time);
        // Syncing is attempted only for a non-zero time and a signed-in Firebase user; otherwise
        // the local value is all that changes.
        if (time != 0) {
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser == null) {
                return;
            }
            // yyyyMMdd gives an eight-digit string, formatted in the device's default time zone.
            String formattedDate = new SimpleDateFormat("yyyyMMdd").format(date);
            // A single read of the user's node under the two configured child names;
            // BirthdaySyncListener receives the result along with the formatted date.
            FirebaseDatabase.getInstance().getReference().child(context.getString(R.string.users_node)).child(context.getString(R.string.users_last_login_node_main)).child(firebaseUser.getUid()).addListenerForSingleValueEvent(new BirthdaySyncListener(context, firebaseUser, formattedDate));
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE in the file named after the package; commit writes
     * synchronously, and its boolean result is ignored.
     */
    public static void savePreferenceString(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), 0).edit().putString(key, value).commit();
    }

    /**
     * Overwrites any earlier record with the current time, the app's version code, the source and
     * the flag, stored as JSON.
     */
    public static void saveInstallationRecord(Context context, String source, boolean recordFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        int versionCode = -1;
        try {
            // When the package lookup fails, the version code stays -1 and the record is still
            // saved.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        AppUtils.putString(context, "InstallationRecordData", new InstallationRecord(source, currentTimeMillis, versionCode, recordFlag).toJson());
    }

    /**
     * Returns null when no record is stored, so callers must check for null before reading fields.
     */
    public static InstallationRecord getInstallationRecord(Context context) {
        String json = AppUtils.getString(context, "InstallationRecordData");
        if (!TextUtils.isEmpty(json)) {
            return InstallationRecord.fromJson(json);
        }
        return null;
    }

    /**
     * Only these exact lowercase strings are matched: "bold" selects the bold style, "italic" the
     * italic one, and "bold|italic" or "italic|bold" the bold italic one; anything else, such as
     * "Bold", gets the plain large style. A null fontStyle throws NullPointerException, because a
     * string switch calls hashCode.
     */
    public static void setFontStyleLarge(TextView textView, String fontStyle) {
        int style;
        switch (fontStyle) {
            case "bold|italic":
                style = 2;
                break;
            case "italic":
                style = 1;
                break;
            case "bold":
                style = 0;
                break;
            case "italic|bold":
                style = 3;
                break;
            default:
                style = -1;
                break;
        }
        // style 2 and style 3 lead to the same bold italic appearance; they differ only in which
        // string was given.
        if (style == 0) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Bold_Large);
            return;
        }
        if (style == 1) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Italic_Large);
        } else if (style == 2 || style == 3) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Bold_Italic_Large);
        } else {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Large);
        }
    }

    /**
     * Same mapping as setFontStyleLarge, using the small text appearances; a null fontStyle throws
     * here too.
     */
    public static void setFontStyleSmall(TextView textView, String fontStyle) {
        int style;
        switch (fontStyle) {
            case "bold|italic":
                style = 2;
                break;
            case "italic":
                style = 1;
                break;
            case "bold":
                style = 0;
                break;
            case "italic|bold":
                style = 3;
                break;
            default:
                style = -1;
                break;
        }
        if (style == 0) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Bold_Small);
            return;
        }
        if (style == 1) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Italic_Small);
        } else if (style == 2 || style == 3) {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Bold_Italic_Small);
        } else {
            setTextAppearanceCompat(textView.getContext(), textView, R.style.TextAppearance_FontPath_Small);
        }
    }

    /**
     * A key that was never saved returns "" rather than null.
     */
    public static String getPreferenceString(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), 0).getString(key, "");
    }

    /**
     * Uses Calendar.DAY_OF_MONTH (5) and Calendar.HOUR_OF_DAY (11). The result is true only when
     * today's day of the month differs from that of the last run and the local hour is from 7 up
     * to 15.
     */
    public static boolean shouldRunReminder(Context context) {
        long lastRunTime = AppUtils.getLong(context, "CheckReminderLastRunTime");
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get(5);
        Calendar lastRunCalendar = Calendar.getInstance();
        lastRunCalendar.setTimeInMillis(lastRunTime);
        // Last run on the 3rd and now the 4th at 15:59 gives true, while 16:00 gives false. A last
        // run on the 4th of an earlier month also gives false on any 4th, because only the day
        // number is compared.
        return dayOfMonth != lastRunCalendar.get(5) && calendar.get(11) >= 7 && calendar.get(11) < 16;
    }

    /**
     * Alpha is set to 0 before the view is made visible, so the image never shows at full opacity
     * before the fade; the fade starts after 300 ms and lasts 500 ms.
     */
    public static void fadeInImage(ImageView imageView) {
        imageView.setAlpha(0.0f);
        imageView.setVisibility(0);
        imageView.animate().alpha(1.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setStartDelay(300L).setDuration(500L).setListener(new FadeInListener(imageView)).start();
    }

    /**
     * The cast assumes Glide is set up to return ImageRequests from with; any other request
     * manager makes it throw ClassCastException.
     */
    public static ImageRequests getImageLoader(Context context) {
        return (ImageRequests) Glide.with(context);
    }

    /**
     * Returns true for a null context or an Activity that is destroyed or finishing; any other
     * context, such as an application context, counts as usable.
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return true;
        }
        return (context instanceof AppCompatActivity) && (((AppCompatActivity) context).isDestroyed() || ((AppCompatActivity) context).isFinishing());
    }

    /**
     * Same cast as getImageLoader, keyed to a FragmentActivity.
     */
    public static ImageRequests getImageLoaderFromFragment(FragmentActivity activity) {
        return (ImageRequests) Glide.with(activity);
    }

    /**
     * A stored 0, the value saveBirthdayDate writes for an unset date, comes back as null.
     */
    public static Date getBirthdayDate(Context context) {
        long birthday = AppUtils.getLong(context, "birthdayDataKey");
        if (birthday == 0) {
            return null;
        }
        return new Date(birthday);
    }

    /**
     * Only the id is taken from the stored JSON; regionIdToRegion then builds the returned Region
     * from that id, so other stored fields do not carry over.
     */
    public static com.velrobex.yunocalendar.model.Region getSavedRegion(Context context) {
        String json = AppUtils.getString(context, "regionToShowDataKey");
        if (!TextUtils.isEmpty(json)) {
            return com.velrobex.yunocalendar.model.Region.regionIdToRegion(com.velrobex.yunocalendar.model.Region.fromJson(json).getId());
        }
        return null;
    }

    /**
     * Chinese languages get the day-month-year pattern with 日, 月 and 年 markers, and the rest get
     * "d MMM yyyy"; upper-casing turns the month abbreviation into capitals.
     */
    public static String formatDateDayFirst(Context context, DateTime dateTime) {
        String pattern = getPreferredLanguage(context).contains("zh") ? "d日M月yyyy年" : "d MMM yyyy";
        return DateFormatUtils.format(context, dateTime.toDate(), pattern).toUpperCase();
    }

    /**
     * Differs from formatDateDayFirst only in the Chinese pattern, which puts the year first;
     * other languages get the same "d MMM yyyy".
     */
    public static String formatDateYearFirst(Context context, DateTime dateTime) {
        String pattern = getPreferredLanguage(context).contains("zh") ? "yyyy年 M月 d日" : "d MMM yyyy";
        return DateFormatUtils.format(context, dateTime.toDate(), pattern).toUpperCase();
    }

    /**
     * The 12-hour form "h:mm a" is upper-cased, so the AM/PM marker always appears in capitals.
     */
    public static String formatTime(Context context, DateTime dateTime, boolean use24Hour) {
        if (use24Hour) {
            return DateFormatUtils.format(context, dateTime.toDate(), "H:mm").toUpperCase();
        }
        return DateFormatUtils.format(context, dateTime.toDate(), "h:mm a").toUpperCase();
    }

    /**
     * A saved language always wins; otherwise the default locale's language is used, with the
     * country appended for Hong Kong and Taiwan.
     */
    public static String getPreferredLanguage(Context context) {
        String savedLanguage = AppUtils.getString(context, "preferredLanguageKey");
        if (!TextUtils.isEmpty(savedLanguage)) {
            return savedLanguage;
        }
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // A default locale of zh with country HK gives "zh", which has no underscore, so the
        // result is "zh_hk"; zh with country TW gives "zh_tw".
        if (locale.getCountry().toLowerCase().contains("hk") || locale.getCountry().toLowerCase().contains("tw")) {
            String replaced = language.replace("-", "_").replace("hk", "tw");
            if (!replaced.contains("_")) {
                StringBuilder builder = new StringBuilder(replaced).append("_");
                builder.append(locale.getCountry().toLowerCase());
                return builder.toString();
            }
            return replaced;
        }
        return language;
    }

    /**
     * Only Chinese values are split into language and country; every other value becomes a
     * language-only Locale.
     */
    public static Locale getPreferredLocale(Context context) {
        Locale locale;
        String preferredLanguage = getPreferredLanguage(context);
        if (preferredLanguage.contains("zh")) {
            if (preferredLanguage.contains("_")) {
                // "zh_tw" yields Locale("zh", "TW") and "zh-hk" yields Locale("zh", "HK"), with
                // the country part upper-cased.
                String languagePart = preferredLanguage.split("_")[0];
                String countryPart = preferredLanguage.split("_")[1];
                locale = new Locale(languagePart, countryPart.toUpperCase());
            } else if (preferredLanguage.contains("-")) {
                String languagePart = preferredLanguage.split("-")[0];
                String countryPart = preferredLanguage.split("-")[1];
                locale = new Locale(languagePart, countryPart.toUpperCase());
            } else {
                // A bare "zh" with no country part falls back to zh with country CN.
                locale = new Locale("zh", "CN");
            }
            return locale;
        }
        // A saved code such as "fr" becomes Locale("fr") with no country.
        return new Locale(preferredLanguage);
    }

    public static ArrayList<CalendarNotes> getAllCalendarNotes() {
        return new CalendarNotes().getAll();
    }

    /**
     * Notes are looked up by a yyyyMMdd key built from the calendar's time, so any time of day on
     * the same date finds the same entry.
     */
    public static CalendarNotes getCalendarNotesForDate(Calendar calendar) {
        String dateKey = DateFormatter.format(calendar.getTime(), "yyyyMMdd");
        CalendarNotes calendarNotes = new CalendarNotes();
        return calendarNotes.get(dateKey);
    }

    /**
     * Returns false until the flag has been stored.
     */
    public static boolean hasMigratedToRoom(Context context) {
        return AppUtils.getBoolean(context, "HasMigratedToCalendarNotesRoomData", false);
    }

    /**
     * The year is shortened by subtracting 2000, so 2024 looks in folder 24; a long weekend item
     * is added first only when its data file exists, and twelve items with indexes 0 to 11 always
     * follow.
     */
    public static ArrayList<MainScreenActionItem> getMainScreenActionItems(Context context, int year) {
        ArrayList<MainScreenActionItem> arrayList = new ArrayList<>();
        String fileName;
        if (!TextUtils.isEmpty("")) {
            fileName = String.valueOf(year - 2000) + "_longweekend_";
        } else {
            fileName = String.valueOf(year - 2000) + "_longweekend";
        }
        String absolutePath = context.getFilesDir().getAbsolutePath();
        boolean hasLongWeekend;
        // The long weekend data may be downloaded into files or bundled as an asset
        if (!new File(new StringBuilder(absolutePath).append(File.separator).append("calendar_data")
                .append(File.separator).append(year - 2000).append(File.separator).append(fileName).toString()).exists()) {
            hasLongWeekend = false;
            try {
                context.getAssets().open((year - 2000) + File.separator + fileName).close();
                hasLongWeekend = true;
            } catch (IOException ex) {
                // not bundled as an asset either
            }
        } else {
            hasLongWeekend = true;
        }
        if (hasLongWeekend) {
            // This item is built from a label and the year, unlike the twelve below, which are
            // built from the context and an index.
            arrayList.add(new MainScreenActionItem(2, context.getString(R.string.long_weekend), year));
        }
        arrayList.add(new MainScreenActionItem(context, 0, year));
        arrayList.add(new MainScreenActionItem(context, 1, year));
        arrayList.add(new MainScreenActionItem(context, 2, year));
        arrayList.add(new MainScreenActionItem(context, 3, year));
        arrayList.add(new MainScreenActionItem(context, 4, year));
        arrayList.add(new MainScreenActionItem(context, 5, year));
        arrayList.add(new MainScreenActionItem(context, 6, year));
        arrayList.add(new MainScreenActionItem(context, 7, year));
        arrayList.add(new MainScreenActionItem(context, 8, year));
        arrayList.add(new MainScreenActionItem(context, 9, year));
        arrayList.add(new MainScreenActionItem(context, 10, year));
        arrayList.add(new MainScreenActionItem(context, 11, year));
        return arrayList;
    }

    /**
     * The code must match exactly: new Locale lower-cases its argument, so "EN" does not equal
     * "en"; it still lands on English through the fallback. A null or empty code also gives
     * English.
     */
    public static String getLanguageName(Context context, String languageCode) {
        if (!TextUtils.isEmpty(languageCode)) {
            if (languageCode.equals(new Locale("en").getLanguage())) {
                return context.getString(LanguageStrings.english);
            }
            if (languageCode.equals(new Locale("da").getLanguage())) {
                return context.getString(LanguageStrings.danish);
            }
            if (languageCode.equals(new Locale("de").getLanguage())) {
                return context.getString(LanguageStrings.german);
            }
            if (languageCode.equals(new Locale("es").getLanguage())) {
                return context.getString(LanguageStrings.spanish);
            }
            if (languageCode.equals(new Locale("fr").getLanguage())) {
                return context.getString(LanguageStrings.french);
            }
            if (languageCode.equals(new Locale("hi").getLanguage())) {
                return context.getString(LanguageStrings.hindi);
            }
            if (languageCode.equals(new Locale("in").getLanguage())) {
                return context.getString(LanguageStrings.indonesian);
            }
            if (languageCode.equals(new Locale("it").getLanguage())) {
                return context.getString(LanguageStrings.italian);
            }
            if (languageCode.equals(new Locale("ja").getLanguage())) {
                return context.getString(LanguageStrings.japanese);
            }
            if (languageCode.equals(new Locale("ko").getLanguage())) {
                return context.getString(LanguageStrings.korean);
            }
            if (languageCode.equals(new Locale("ms").getLanguage())) {
                return context.getString(LanguageStrings.malay);
            }
            if (languageCode.equals(new Locale("nl").getLanguage())) {
                return context.getString(LanguageStrings.dutch);
            }
            if (languageCode.equals(new Locale("pt").getLanguage())) {
                return context.getString(LanguageStrings.portuguese);
            }
            if (languageCode.equals(new Locale("ro").getLanguage())) {
                return context.getString(LanguageStrings.romanian);
            }
            if (languageCode.equals(new Locale("ru").getLanguage())) {
                return context.getString(LanguageStrings.russian);
            }
            if (languageCode.equals(new Locale("th").getLanguage())) {
                return context.getString(LanguageStrings.thai);
            }
            // Locale keeps "zh_cn" whole as its language, so only the exact strings "zh_cn" and
            // "zh_tw" match these branches; a bare "zh" falls through to English.
            if (languageCode.equals(new Locale("zh_cn").getLanguage())) {
                return context.getString(LanguageStrings.chinese_simplified);
            }
            if (languageCode.equals(new Locale("zh_tw").getLanguage())) {
                return context.getString(LanguageStrings.chinese_traditional);
            }
            return context.getString(LanguageStrings.english);
        }
        return context.getString(LanguageStrings.english);
    }

    /**
     * The activity, the flag and the static titles and subtitles are used only when the first
     * dialog is built; later calls change only its listener.
     */
    public static void showReminderDialog(Activity activity, TaskListener taskListener, boolean dialogFlag) {
        ReminderDialog dialog = reminderDialog;
        if (dialog == null) {
            reminderDialog = new ReminderDialog(activity, titles, subtitles, taskListener, dialogFlag);
        } else {
            dialog.taskListener = taskListener;
        }
    }

    // --- start (onboarding): an existing install's record gets this install's id when it has none
    public static void updateInstallationRecord(Context context) {
        InstallationRecord record = getInstallationRecord(context);
        // The record is written back only when one exists and getId is empty; the value from
        // b.s.d.h.a.a is passed to setDeviceId and the record is saved again under the same key.
        if (record != null && TextUtils.isEmpty(record.getId())) {
            record.setDeviceId(b.s.d.h.a.a(context));
            AppUtils.putString(context, "InstallationRecordData", record.toJson());
        }
    }
}
