/*
 * Extends the holiday adapter by mixing AdMob or Huawei native ads into the day rows. nativeAds
 * and activity are public fields that this class never assigns. While nativeAds is null or empty,
 * every method falls back to plain day rows. The ratio of days to ads decides the layout. Below
 * 20, a single ad from the first element follows the last day; otherwise one ad follows every
 * ratio days. getItemCount, getItemViewType, getItem and onBindViewHolder repeat the same
 * arithmetic, so a change to one must be made in all of them.
 */
package app.calendar.holiday.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ads.AdConfig;
import app.billing.purchase.CalendarHelper;
import app.holiday.list.ErrorLogger;
import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewHolder;
import calendar.util.holder.NativeAdItemHolder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import l.d.p_2;
import timber.log.Timber;

public class NativeAdHolidayListAdapter extends HolidayListAdapter {

    /**
     * Kept distinct from the base adapter's types 1 and 3 so onCreateViewHolder can tell ad rows
     * apart.
     */
    private static final int VIEW_TYPE_NATIVE_AD_ADMOB = 101;
    private static final int VIEW_TYPE_NATIVE_AD_HUAWEI = 102;

    public NativeAdListener nativeAdListener;
    public Activity activity;

    /**
     * Holds UnifiedNativeAd or Huawei NativeAd objects; the class of each element picks the ad
     * layout and binder.
     */
    public ArrayList<Object> nativeAds;

    public NativeAdHolidayListAdapter(ArrayList<FestDay> days, CalendarSettings dataSource) {
        super(days, dataSource);
    }

    @Override
    public int getItemCount() {
        if (days == null || days.isEmpty()) {
            return 0;
        }
        // Example: 45 days and 2 ads give ratio 22, so 47 rows. 10 days and 1 ad give ratio 10, so
        // 11 rows with the ad last.
        return nativeAds == null || nativeAds.isEmpty()
                ? days.size()
                : (days.size() / nativeAds.size()) < 20
                ? days.size() + 1
                : days.size() + nativeAds.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (nativeAds == null || nativeAds.isEmpty()) {
            return 1;
        }
        // Below 20, only position days.size(), the row just after the last day, is an ad, and it
        // uses the first ad.
        if (days.size() / nativeAds.size() < 20) {
            if (position == days.size()) {
                if (nativeAds.get(0) instanceof UnifiedNativeAd) {
                    Timber.d("getItemViewType " + position + " VIEW_TYPE_NATIVE_AD_ADMOB");
                    return VIEW_TYPE_NATIVE_AD_ADMOB;
                }
                Timber.d("getItemViewType " + position + " VIEW_TYPE_NATIVE_AD_HUAWEI");
                return VIEW_TYPE_NATIVE_AD_HUAWEI;
            }
            return 1;
        }

        // Each block is ratio days plus one ad, so ad rows sit where position+1 is a multiple of
        // ratio+1. With ratio 22, positions 22 and 45 are ads, using nativeAds[0] and
        // nativeAds[1].
        int partition = (position + 1) % ((days.size() / nativeAds.size()) + 1);
        if (partition == 0) {
            int nativeAdPosition = (position + 1) / ((days.size() / nativeAds.size()) + 1);
            if (nativeAds.get(nativeAdPosition - 1) instanceof UnifiedNativeAd) {
                Timber.d("getItemViewType " + position + " VIEW_TYPE_NATIVE_AD_ADMOB");
                return VIEW_TYPE_NATIVE_AD_ADMOB;
            }
            Timber.d("getItemViewType " + position + " VIEW_TYPE_NATIVE_AD_HUAWEI");
            return VIEW_TYPE_NATIVE_AD_HUAWEI;
        }
        return 1;
    }

    @Override
    public FestDay getItem(int position) {
        if (nativeAds == null || nativeAds.isEmpty()) return super.getItem(position);
        // Below 20, the trailing ad row lies past the end of days, so the base getItem already
        // returns null for it. Otherwise ad rows give null, and a day row moves back by the ads
        // before it: position 23 with ratio 22 gives day 22.
        int ratio = days.size() / nativeAds.size();
        if (ratio < 20) return super.getItem(position);
        int partition = (position + 1) % (ratio + 1);
        int nativeAdPosition = (position + 1) / (ratio + 1);
        return partition == 0 ? null : super.getItem(position - nativeAdPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<FestDay> holder, int position) {

        if (nativeAds == null || nativeAds.isEmpty()) {
            holder.bind(position, days.get(position));
            return;
        }

        int ratio = days.size() / nativeAds.size();

        if (ratio < 20) {
            if (position >= days.size()) {
                // The ad card takes the colour of the last day's row, so it matches the row above
                // it.
                int color = resolveCardColor(activity, days.get(position - 1));
                NativeAdItemHolder adHolder = (NativeAdItemHolder) holder;
                // AdMob
                if (nativeAds.get(0) instanceof UnifiedNativeAd) {
                    ((MaterialCardView) adHolder.itemView).setCardBackgroundColor(color);
                    CalendarHelper.bindGoogleNativeAd((UnifiedNativeAd) nativeAds.get(0), (UnifiedNativeAdView) adHolder.getAdView());
                }
                // Huawei
                else {
                    ((MaterialCardView) adHolder.itemView).setCardBackgroundColor(color);
                    CalendarHelper.bindHuaweiNativeAd((NativeAd) nativeAds.get(0), (NativeView) adHolder.getAdView());
                }
            } else holder.bind(position, days.get(position));

            return;
        }

        // Same block arithmetic as getItemViewType; nativeAdPosition counts the ads up to and
        // including this row.
        int partition = (position + 1) % (ratio + 1);
        int nativeAdPosition = (position + 1) / (ratio + 1);

        if (partition == 0) {
            // The colour follows the day just above the ad: position 22 with ratio 22 takes day
            // 21.
            int color = position > 0 ? resolveCardColor(activity, days.get(position - nativeAdPosition)) : resolveCardColor(activity, null);
            NativeAdItemHolder adHolder = (NativeAdItemHolder) holder;
            // AdMob
            if (nativeAds.get(nativeAdPosition - 1) instanceof UnifiedNativeAd) {
                Timber.d("position: " + position + " UnifiedNativeAd");
                ((MaterialCardView) adHolder.itemView).setCardBackgroundColor(color);
                CalendarHelper.bindGoogleNativeAd((UnifiedNativeAd) nativeAds.get(nativeAdPosition - 1), (UnifiedNativeAdView) adHolder.getAdView());
                // Huawei
            } else {
                Timber.d("position: " + position + " NativeAd");
                ((MaterialCardView) adHolder.itemView).setCardBackgroundColor(color);
                CalendarHelper.bindHuaweiNativeAd((NativeAd) nativeAds.get(nativeAdPosition - 1), (NativeView) adHolder.getAdView());
            }
        } else {
            holder.bind(position, days.get(position - nativeAdPosition));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ad view types get their provider's layout; every other type goes to the base adapter's
        // holders.
        switch (viewType) {
            case VIEW_TYPE_NATIVE_AD_ADMOB:
                return NativeAdItemHolder.create(parent, R.layout.layout_native_ads_unified_holiday_list_item);
            case VIEW_TYPE_NATIVE_AD_HUAWEI:
                return NativeAdItemHolder.create(parent, R.layout.layout_native_ads_huawei_holiday_list_item);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Loads the ads for the list (called off the main thread) and takes them back on it.
     */
    public interface NativeAdListener {
        /**
         * Receives the number of ads to request, which replaceItems computes from the day count.
         */
        ArrayList loadAds(int count) throws Exception;

        void onAdsLoaded(ArrayList ads) throws Exception;
    }

    @Override
    public void replaceItems(List<FestDay> days) {
        Timber.d("replaceItems");
        this.days.clear();
        this.days.addAll(days);
        if (days == null || days.isEmpty()) {
            notifyDataSetChanged();
        } else {
            // With ads enabled, the refresh is left to `onAdsLoaded`, or to the failed load. With
            // ads enabled but no `nativeAdListener`, the list is never notified.
            if (AdConfig.state != AdConfig.AdState.YES) notifyDataSetChanged();
            else if (nativeAdListener != null) {
                // Asks for one ad per 20 days, with at least one: 19 days ask for 1, 45 for 2 and
                // 100 for 5. With 45 days and 2 ads the ratio is 22, so an ad lands after every 22
                // days.
                int partitionSize = days.size() < 20 ? 1 : days.size() / 20;
                // Captured in a local so the pending load keeps using this listener even if the
                // field is changed or cleared meanwhile.
                NativeAdListener callback = nativeAdListener;
                if (AdConfig.state == AdConfig.AdState.YES) {
                    // Load the ads off the main thread and hand them back on it
                    p_2.f(() -> callback.loadAds(partitionSize))
                            .l(Schedulers.io())
                            .i(AndroidSchedulers.mainThread())
                            .j(ads -> callback.onAdsLoaded((ArrayList) ads), error -> {
                                // A failed load is logged and the list is still redrawn, so the
                                // new days appear.
                                ErrorLogger.INSTANCE.accept(error);
                                notifyDataSetChanged();
                            });
                }
            }
        }
    }

    @ColorInt
    public final int resolveCardColor(Context context, @Nullable FestDay day) {
        if (day != null && day.hasPassed())
            return ContextCompat.getColor(context, R.color.past_holiday_background_color);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }
}
