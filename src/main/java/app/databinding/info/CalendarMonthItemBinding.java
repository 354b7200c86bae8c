package app.databinding.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.joanzapata.iconify.widget.IconTextView;
import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo;

import app.databinding.AppGlideRequests;
import app.lib.calendar.generated.callback.OnItemClickListener;
import app.ui.home.main.CalendarViewModel;
import app.ui.home.main.HomeView;
import app.lib.calendar.utils.NetworkUtils;
import app.core.calendar.util.events.CalendarEvent;
import app.billing.purchase.CalendarHelper;

import java.util.ArrayList;
import java.util.Calendar;

@SuppressWarnings("unchecked")
public class CalendarMonthItemBinding extends ViewDataBindingBase implements OnItemClickListener.OnItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work. Bits 0 to 20 match the slots of D, so bit 0 is refreshing and bit
     * 20 is showFooter. Bit 21 (2097152) marks a new view model from I, and bit 22 (4194304) marks
     * a full pass from x. D, I, v, x and q read and write it inside synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * Views at index N of the views array that have no named field in the base class. Each is cast
     * and kept here, and most of them are later given a visibility, text, image or click listener
     * in q.
     */
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView10;
    public final FrameLayout mboundView11;
    public final View mboundView13;
    public final View mboundView14;
    public final FrameLayout mboundView15;
    public final MaterialCardView mboundView2;
    public final TextView mboundView20;
    public final TextView mboundView22;
    public final TextView mboundView24;
    public final MaterialCardView mboundView25;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final MaterialCardView mboundView5;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final RelativeLayout mboundView9;
    /**
     * Click listeners, one per source id from 1 to 14. The number in each field name is the id it
     * is built with in the constructor, and q decides which view receives it.
     */
    public final View.OnClickListener mCallbackListener8;
    public final View.OnClickListener mCallbackListener4;
    public final View.OnClickListener mCallbackListener12;
    public final View.OnClickListener mCallbackListener9;
    public final View.OnClickListener mCallbackListener5;
    public final View.OnClickListener mCallbackListener2;
    public final View.OnClickListener mCallbackListener10;
    public final View.OnClickListener mCallbackListener6;
    public final View.OnClickListener mCallbackListener14;
    public final View.OnClickListener mCallbackListener1;
    public final View.OnClickListener mCallbackListener13;
    public final View.OnClickListener mCallbackListener7;
    public final View.OnClickListener mCallbackListener3;
    public final View.OnClickListener mCallbackListener11;

    static {
        // Maps layout ids to indexes 34 to 42 of the views array, and the private constructor
        // reads each of those indexes. For example, card_view_more_calendars at 39 becomes the
        // first MaterialCardView passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_text_view_region_additional_info, 34);
        sViewsWithIds.put(R.id.icon_text_view_new_calendar_data, 35);
        sViewsWithIds.put(R.id.linear_layout_content, 36);
        sViewsWithIds.put(R.id.linear_layout_content_center, 37);
        sViewsWithIds.put(R.id.frame_layout_calendar_month, 38);
        sViewsWithIds.put(R.id.card_view_more_calendars, 39);
        sViewsWithIds.put(R.id.frame_layout_native_ads, 40);
        sViewsWithIds.put(R.id.text_view_view_details, 41);
        sViewsWithIds.put(R.id.divider_top, 42);
    }

    public CalendarMonthItemBinding(e.k.f_2 bindingComponent, View root) {
        // views is indexed 0 through 42 in the private constructor, which matches the 43 passed to
        // B together with sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 43, null, sViewsWithIds));
    }

    private CalendarMonthItemBinding(e.k.f_2 bindingComponent, View root, Object[] views) {
        // The 21 passed here equals the number of observable slots, 0 through 20, that D and q
        // handle. The remaining arguments are the views at the listed indexes, each cast to the
        // widget type for its position.
        super(bindingComponent, root, 21, (MaterialCardView) views[39], (MaterialCardView) views[32], (MaterialCardView) views[17], (Chip) views[16], (Chip) views[12], (View) views[42], (FrameLayout) views[38], (FrameLayout) views[40], (IconTextView) views[6], (IconTextView) views[19], (IconTextView) views[33], (IconTextView) views[18], (IconTextView) views[35], (IconTextView) views[34], (ImageView) views[27], (LinearLayout) views[36], (LinearLayout) views[37], (LinearLayout) views[26], (TextView) views[30], (TextView) views[28], (TextView) views[31], (TextView) views[29], (TextView) views[41], (RecyclerView) views[21], (RecyclerView) views[23]);
        // -1 marks every bit, but x() at the end of the constructor replaces it with bit 22 alone.
        // The first q pass is therefore a full one that also attaches the listeners.
        this.mDirtyFlags = -1;
        this.cardViewCalendarInfo.setTag(null);
        this.cardViewRegionInfo.setTag(null);
        this.textViewNativeAdLabel.setTag(null);
        this.chipDetails.setTag(null);
        this.chipSecond.setTag(null);
        this.dividerTop.setTag(null);
        this.frameLayoutCalendarMonth.setTag(null);
        this.textViewRegionInfo.setTag(null);
        this.imageViewRegionIcon.setTag(null);
        this.iconTextViewNewCalendarData.setTag(null);
        this.mboundView0 = (FrameLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) views[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) views[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) views[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (View) views[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) views[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) views[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (MaterialCardView) views[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) views[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (TextView) views[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) views[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (MaterialCardView) views[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (ImageView) views[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) views[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MaterialCardView) views[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) views[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) views[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) views[9];
        this.mboundView9.setTag(null);
        this.textViewEventTitle.setTag(null);
        this.textViewFestival.setTag(null);
        this.textViewRegionSubtitle.setTag(null);
        this.textViewZodiac.setTag(null);
        this.recyclerViewCalendarEvents.setTag(null);
        this.recyclerViewFestDays.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so getTag with the same
        // key on the root returns it.
        root.setTag(e.k.q.a.dataBinding, this);
        // Each listener is built with this binding and a source id that matches a case in
        // onItemClick. q attaches id 1 to mboundView2, 2 to mboundView5, 3 to chipSecond, 4 to
        // mboundView7, 5 to mboundView8, 6 to mboundView9, 7 to chipDetails, 8 and 9 to
        // mboundView13 and mboundView14, 10 to textViewNativeAdLabel, 11 to textViewRegionInfo, 12
        // to dividerTop, 13 to iconTextViewNewCalendarData and 14 to frameLayoutCalendarMonth.
        this.mCallbackListener8 = new OnItemClickListener(this, 8);
        this.mCallbackListener4 = new OnItemClickListener(this, 4);
        this.mCallbackListener12 = new OnItemClickListener(this, 12);
        this.mCallbackListener9 = new OnItemClickListener(this, 9);
        this.mCallbackListener5 = new OnItemClickListener(this, 5);
        this.mCallbackListener2 = new OnItemClickListener(this, 2);
        this.mCallbackListener10 = new OnItemClickListener(this, 10);
        this.mCallbackListener6 = new OnItemClickListener(this, 6);
        this.mCallbackListener14 = new OnItemClickListener(this, 14);
        this.mCallbackListener1 = new OnItemClickListener(this, 1);
        this.mCallbackListener13 = new OnItemClickListener(this, 13);
        this.mCallbackListener7 = new OnItemClickListener(this, 7);
        this.mCallbackListener3 = new OnItemClickListener(this, 3);
        this.mCallbackListener11 = new OnItemClickListener(this, 11);
        // x() marks bit 22, and a q pass with that bit set attaches the listener fields, so all of
        // them must already be assigned at this point.
        x();
    }

    @Override
    public boolean D(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        // Slot order follows the J and K calls in q: 0 refreshing, 1 regionTitle, 2 hasRegionInfo,
        // 3 showNextButton, 4 regionSubtitle, 5 showPreviousButton, 6 eventDetails, 7
        // festivalText, 8 zodiacText, 9 festDays, 10 iconResId, 11 eventTitle, 12
        // showMoreCalendars, 13 calendarEvents, 14 showDetails, 15 subtitle, 16 showNativeAds, 17
        // nativeAdLabel, 18 regionInfoText, 19 imageUrl, 20 showFooter.
        switch (localFieldId) {
            case 0:
                ObservableBoolean ObservableBoolean = (ObservableBoolean) object;
                // Any fieldId other than 0 is not treated as a change to this slot. The method
                // returns false and no bit is marked; every slot below follows the same rule.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return z;
            case 1:
                e.k.l_2 observableString = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return z;
            case 2:
                ObservableBoolean ObservableBoolean2 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return z;
            case 3:
                ObservableBoolean ObservableBoolean3 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return z;
            case 4:
                e.k.l_2 observableString2 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return z;
            case 5:
                ObservableBoolean ObservableBoolean4 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return z;
            case 6:
                e.k.l_2 observableString3 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return z;
            case 7:
                e.k.l_2 observableString4 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return z;
            case 8:
                e.k.l_2 observableString5 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return z;
            // Slots 9 and 13 hold e.k.m_2 lists and slot 10 holds an ObservableInt. Every other
            // slot is an ObservableBoolean or an e.k.l_2.
            case 9:
                e.k.m_2 observableList = (e.k.m_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return z;
            case 10:
                ObservableInt observableInt = (ObservableInt) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return z;
            case 11:
                e.k.l_2 observableString6 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return z;
            case 12:
                ObservableBoolean ObservableBoolean5 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return z;
            case 13:
                e.k.m_2 observableList2 = (e.k.m_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return z;
            case 14:
                ObservableBoolean ObservableBoolean6 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return z;
            case 15:
                e.k.l_2 observableString7 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return z;
            case 16:
                ObservableBoolean ObservableBoolean7 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return z;
            case 17:
                e.k.l_2 observableString8 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return z;
            case 18:
                e.k.l_2 observableString9 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 262144;
                }
                return z;
            case 19:
                e.k.l_2 observableString10 = (e.k.l_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 524288;
                }
                return z;
            case 20:
                ObservableBoolean ObservableBoolean8 = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1048576;
                }
                return z;
            // A slot number outside 0 to 20 changes nothing and reports false.
            default:
                return false;
        }
    }

    @Override
    public boolean I(int variableId, Object variableValue) {
        if (1 == variableId) {
            this.mViewModel = (CalendarViewModel) variableValue;
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            n(1);
            super.G();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        CalendarViewModel viewModel;
        RegionAdditionalInfo regionInfo;
        switch (sourceId) {
            // Ids 1 and 2 (mboundView2 and mboundView5) pass regionAdditionalInfo to
            // HomeView.onRegionInfoPressed. When that field is null the click is dropped.
            case 1:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    regionInfo = viewModel.regionAdditionalInfo;
                    if (regionInfo != null) {
                        ((HomeView) viewModel.homeView).onRegionInfoPressed(regionInfo);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull2 = viewModel != null;
                if (viewModelJavaLangObjectNull2) {
                    regionInfo = viewModel.regionAdditionalInfo;
                    if (regionInfo != null) {
                        ((HomeView) viewModel.homeView).onRegionInfoPressed(regionInfo);
                        return;
                    }
                    return;
                }
                return;
            // Ids 3 and 4 (chipSecond and mboundView7) only call p(false) on the refreshing
            // observable. Field b of that same observable drives mboundView5's visibility in q.
            case 3:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull3 = viewModel != null;
                if (viewModelJavaLangObjectNull3) {
                    viewModel.refreshing.p(false);
                    return;
                }
                return;
            case 4:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull4 = viewModel != null;
                if (viewModelJavaLangObjectNull4) {
                    viewModel.refreshing.p(false);
                    return;
                }
                return;
            case 5:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull5 = viewModel != null;
                if (viewModelJavaLangObjectNull5) {
                    // Id 5 (mboundView8) checks the network first. With no network it shows the
                    // network_error string and stops, leaving refreshing untouched and starting no
                    // loading state or fetch.
                    if (!NetworkUtils.isNetworkAvailable(viewModel.dataManager.getContext())) {
                        ((HomeView) viewModel.homeView).showMessage("", viewModel.getString(R.string.network_error));
                        return;
                    }
                    // With a network, refreshing gets p(false) and HomeView shows loading before
                    // the fetch chain is built. Both steps therefore happen before
                    // onCalendarDataFetched or onCalendarDataFetchFailed can run.
                    viewModel.refreshing.p(false);
                    ((HomeView) viewModel.homeView).showLoading();
                    // The chain built on fetchCalendarData passes the io scheduler to h and the ui
                    // scheduler to c. It gives the two view model method references to f and hands
                    // the result to compositeDisposable.b.
                    viewModel.compositeDisposable.b(viewModel.dataManager.fetchCalendarData()
                            .h(viewModel.schedulerProvider.io())
                            .c(viewModel.schedulerProvider.ui())
                            .f(viewModel::onCalendarDataFetched, viewModel::onCalendarDataFetchFailed));
                    return;
                }
                return;
            // Id 6 (mboundView9) calls openToday. Ids 8 and 9 call openCurrentMonth, and ids 11,
            // 12 and 14 call onViewMoreInfo, onViewMoreCalendars and onViewMoreExhibitions.
            case 6:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull6 = viewModel != null;
                if (viewModelJavaLangObjectNull6) {
                    ((HomeView) viewModel.homeView).openToday();
                    return;
                }
                return;
            // Id 7 (chipDetails) builds the main screen action items for a year. It picks the
            // month item before viewModel.month and passes that item's index and the list to
            // showMonthItems.
            case 7:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull7 = viewModel != null;
                if (viewModelJavaLangObjectNull7) {
                    // 0 is the fallback index when no item has type 1 and the wanted month.
                    int selectedIndex = 0;
                    if (viewModel.month == 1) {
                        // The month before January is December of the previous year
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        // When viewModel.month is 1, the year is the device clock's year minus
                        // one. getMonth() on these items is 0-based, so 11 selects the twelfth
                        // month.
                        ArrayList<MainScreenActionItem> items = CalendarHelper.getMainScreenActionItems(viewModel.dataManager.getContext(), year - 1);
                        for (int index = 0; index < items.size(); index++) {
                            if (items.get(index).getType() == 1 && items.get(index).getMonth() == 11) {
                                selectedIndex = index;
                                break;
                            }
                        }
                        ((HomeView) viewModel.homeView).showMonthItems(selectedIndex, items);
                        return;
                    }
                    // From here the target month comes from viewModel.month, the displayed month.
                    Calendar calendar = Calendar.getInstance();
                    // Outside the viewModel.month == 1 branch, the list is for the device clock's
                    // current year.
                    int year = calendar.get(Calendar.YEAR);
                    int currentMonth = viewModel.month;
                    ArrayList<MainScreenActionItem> items = CalendarHelper.getMainScreenActionItems(viewModel.dataManager.getContext(), year);
                    for (int index = 0; index < items.size(); index++) {
                        // currentMonth is 1-based, so currentMonth - 1 - 1 is the 0-based month
                        // before the displayed one. In March currentMonth is 3 and the
                        // target is 1. In January the target is -1, nothing matches and index 0 is
                        // used.
                        if (items.get(index).getType() == 1 && items.get(index).getMonth() == currentMonth - 1 - 1) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    ((HomeView) viewModel.homeView).showMonthItems(selectedIndex, items);
                    return;
                }
                return;
            case 8:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull8 = viewModel != null;
                if (viewModelJavaLangObjectNull8) {
                    ((HomeView) viewModel.homeView).openCurrentMonth();
                    return;
                }
                return;
            case 9:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull9 = viewModel != null;
                if (viewModelJavaLangObjectNull9) {
                    ((HomeView) viewModel.homeView).openCurrentMonth();
                    return;
                }
                return;
            // Id 10 (textViewNativeAdLabel) mirrors id 7 in the other direction. When
            // viewModel.month is 12 it lists the device clock's year plus one and selects the item
            // whose 0-based getMonth() is 0.
            case 10:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull10 = viewModel != null;
                if (viewModelJavaLangObjectNull10) {
                    int selectedIndex = 0;
                    if (viewModel.month == 12) {
                        // The month after December is January of the next year
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        ArrayList<MainScreenActionItem> items = CalendarHelper.getMainScreenActionItems(viewModel.dataManager.getContext(), year + 1);
                        for (int index = 0; index < items.size(); index++) {
                            if (items.get(index).getType() == 1 && items.get(index).getMonth() == 0) {
                                selectedIndex = index;
                                break;
                            }
                        }
                        ((HomeView) viewModel.homeView).showMonthItems(selectedIndex, items);
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Outside the month-12 branch, the target comes from the device clock rather
                    // than viewModel.month. Calendar.MONTH is 0-based, so currentMonth is 1-based,
                    // and currentMonth - 1 + 1 is the 0-based month after it. In March,
                    // Calendar.MONTH is 2, currentMonth is 3 and the wanted getMonth() is 3.
                    int currentMonth = calendar.get(Calendar.MONTH) + 1;
                    ArrayList<MainScreenActionItem> items = CalendarHelper.getMainScreenActionItems(viewModel.dataManager.getContext(), year);
                    for (int index = 0; index < items.size(); index++) {
                        // If the clock is in December while viewModel.month is not 12, the target
                        // is 12. No item matches, and index 0 is passed to showMonthItems.
                        if (items.get(index).getType() == 1 && items.get(index).getMonth() == currentMonth - 1 + 1) {
                            selectedIndex = index;
                            break;
                        }
                    }
                    ((HomeView) viewModel.homeView).showMonthItems(selectedIndex, items);
                    return;
                }
                return;
            case 11:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull11 = viewModel != null;
                if (viewModelJavaLangObjectNull11) {
                    ((HomeView) viewModel.homeView).onViewMoreInfo();
                    return;
                }
                return;
            case 12:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull12 = viewModel != null;
                if (viewModelJavaLangObjectNull12) {
                    ((HomeView) viewModel.homeView).onViewMoreCalendars();
                    return;
                }
                return;
            case 13:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull13 = viewModel != null;
                // The bound handler does nothing beyond this null check
                if (viewModelJavaLangObjectNull13 && viewModel == null) {
                    throw null;
                }
                return;
            case 14:
                viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull14 = viewModel != null;
                if (viewModelJavaLangObjectNull14) {
                    ((HomeView) viewModel.homeView).onViewMoreExhibitions();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void x() {
        synchronized (this) {
            this.mDirtyFlags = 4194304;
        }
        G();
    }

    @Override
    public void q() {
        long dirtyFlags;
        int viewModelIconResId = 0;
        int viewModelTextViewCalendarInfoVisibility = 0;
        int viewModelTextViewExhibitionsVisibility = 0;
        String viewModelSubtitle = null;
        String viewModelRegionTitle = null;
        int viewModelIconTextViewRegionInfoVisibility = 0;
        int viewModelCardViewNativeAdsVisibility = 0;
        String viewModelRegionSubtitle = null;
        int viewModelRefreshingVisibility = 0;
        String viewModelNativeAdLabel = null;
        String viewModelEventDetails = null;
        String viewModelZodiacText = null;
        String viewModelFestivalText = null;
        String viewModelEventTitle = null;
        int viewModelPreviousButtonVisibility = 0;
        String viewModelImageUrl = null;
        int viewModelNextButtonVisibility = 0;
        int viewModelPreviousButtonVisibilityGone = 0;
        String viewModelRegionInfoText = null;
        e.k.m_2<FestDay> viewModelFestDays = null;
        e.k.m_2<CalendarEvent> viewModelCalendarEvents = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CalendarViewModel viewModel = this.mViewModel;
        int javaLangStringDetailsButtonTextViewVisibilityGoneCardViewDetailsVisibilityGone14 = 0;
        // 8388607 covers bits 0 to 22. If none of them is set, the read phase is skipped, and
        // since every write block below needs one of these bits, nothing is written either.
        if ((8388607 & dirtyFlags) != 0) {
            // Each section's mask is its slot bit plus bits 21 and 22. For example, 6291457 is
            // 4194304 + 2097152 + 1, so this section runs when refreshing changed, a new view
            // model was set or a full pass was requested.
            if ((6291457 & dirtyFlags) != 0) {
                ObservableBoolean ObservableBoolean = viewModel != null ? viewModel.refreshing : null;
                // The observable read here goes to J with slot 0, matching case 0 of D. Later
                // sections pass their own slot numbers the same way, and list slots 9 and 13 use K
                // instead.
                J(0, ObservableBoolean);
                // Field b is read only when the observable is non-null. A null view model or a
                // null observable counts as false.
                boolean javaLangObjectRegionInfoButtonTextViewVisibilityGoneViewModelRefreshGone1 = ObservableBoolean != null ? ObservableBoolean.b : false;
                if ((6291457 & dirtyFlags) != 0) {
                    if (javaLangObjectRegionInfoButtonTextViewVisibilityGoneViewModelRefreshGone1) {
                        dirtyFlags |= 268435456;
                    } else {
                        dirtyFlags |= 134217728;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so mboundView5 is shown only while field b
                // of refreshing is true. Each boolean section below maps to visibility the same
                // way.
                viewModelRefreshingVisibility = javaLangObjectRegionInfoButtonTextViewVisibilityGoneViewModelRefreshGone1 ? 0 : 8;
            }
            if ((dirtyFlags & 6291458) != 0) {
                e.k.l_2 regionTitle = viewModel != null ? viewModel.regionTitle : null;
                J(1, regionTitle);
                if (regionTitle != null) {
                    // Each string stays null when the view model or its observable is null, and
                    // that null is still passed on to G0 in the write phase.
                    viewModelRegionTitle = (String) regionTitle.b;
                }
            }
            if ((dirtyFlags & 6291460) != 0) {
                ObservableBoolean ObservableBoolean2 = viewModel != null ? viewModel.hasRegionInfo : null;
                J(2, ObservableBoolean2);
                boolean calendarEventsRecyclerViewVisibilityWithCalendarViewModelCardViewCalendarInfoVisibilityGoneCalendarViewModelCloseClickYesButtonClamped6 = ObservableBoolean2 != null ? ObservableBoolean2.b : false;
                if ((dirtyFlags & 6291460) != 0) {
                    if (calendarEventsRecyclerViewVisibilityWithCalendarViewModelCardViewCalendarInfoVisibilityGoneCalendarViewModelCloseClickYesButtonClamped6) {
                        dirtyFlags |= 1099511627776L;
                    } else {
                        dirtyFlags |= 549755813888L;
                    }
                }
                viewModelIconTextViewRegionInfoVisibility = calendarEventsRecyclerViewVisibilityWithCalendarViewModelCardViewCalendarInfoVisibilityGoneCalendarViewModelCloseClickYesButtonClamped6 ? 0 : 8;
            }
            if ((dirtyFlags & 6291464) != 0) {
                ObservableBoolean ObservableBoolean3 = viewModel != null ? viewModel.showNextButton : null;
                J(3, ObservableBoolean3);
                boolean javaLangObjectNextButtonVisibilityVisibleAdHeaderVisibility = ObservableBoolean3 != null ? ObservableBoolean3.b : false;
                if ((dirtyFlags & 6291464) != 0) {
                    if (javaLangObjectNextButtonVisibilityVisibleAdHeaderVisibility) {
                        dirtyFlags |= 1073741824;
                    } else {
                        dirtyFlags |= 536870912;
                    }
                }
                viewModelNextButtonVisibility = javaLangObjectNextButtonVisibilityVisibleAdHeaderVisibility ? 0 : 8;
            }
            if ((dirtyFlags & 6291472) != 0) {
                e.k.l_2 regionSubtitle = viewModel != null ? viewModel.regionSubtitle : null;
                J(4, regionSubtitle);
                if (regionSubtitle != null) {
                    viewModelRegionSubtitle = (String) regionSubtitle.b;
                }
            }
            if ((dirtyFlags & 6291488) != 0) {
                ObservableBoolean ObservableBoolean4 = viewModel != null ? viewModel.showPreviousButton : null;
                J(5, ObservableBoolean4);
                boolean javaLangObjectPreviousButtonVisibilityVisibleAdHeaderVisibility = ObservableBoolean4 != null ? ObservableBoolean4.b : false;
                if ((dirtyFlags & 6291488) != 0) {
                    if (javaLangObjectPreviousButtonVisibilityVisibleAdHeaderVisibility) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }
                viewModelPreviousButtonVisibility = javaLangObjectPreviousButtonVisibilityVisibleAdHeaderVisibility ? 0 : 8;
            }
            if ((dirtyFlags & 6291520) != 0) {
                e.k.l_2 eventDetails = viewModel != null ? viewModel.eventDetails : null;
                J(6, eventDetails);
                if (eventDetails != null) {
                    viewModelEventDetails = (String) eventDetails.b;
                }
            }
            if ((dirtyFlags & 6291584) != 0) {
                e.k.l_2 festivalText = viewModel != null ? viewModel.festivalText : null;
                J(7, festivalText);
                if (festivalText != null) {
                    viewModelFestivalText = (String) festivalText.b;
                }
            }
            if ((dirtyFlags & 6291712) != 0) {
                e.k.l_2 zodiacText = viewModel != null ? viewModel.zodiacText : null;
                J(8, zodiacText);
                if (zodiacText != null) {
                    viewModelZodiacText = (String) zodiacText.b;
                }
            }
            if ((dirtyFlags & 6291968) != 0) {
                // Lists are not unwrapped. The whole e.k.m_2 goes to K and later to
                // CalendarHelper.setFestDayItems, and it is null there when there is no view
                // model.
                viewModelFestDays = viewModel != null ? viewModel.festDays : null;
                K(9, viewModelFestDays);
            }
            if ((dirtyFlags & 6292480) != 0) {
                ObservableInt iconResId = viewModel != null ? viewModel.iconResId : null;
                J(10, iconResId);
                if (iconResId != null) {
                    // With no view model the icon id stays 0, and 0 is still passed to
                    // CalendarHelper.loadResourceImage for mboundView3.
                    viewModelIconResId = iconResId.b;
                }
            }
            if ((dirtyFlags & 6293504) != 0) {
                e.k.l_2 eventTitle = viewModel != null ? viewModel.eventTitle : null;
                J(11, eventTitle);
                if (eventTitle != null) {
                    viewModelEventTitle = (String) eventTitle.b;
                }
            }
            if ((dirtyFlags & 6295552) != 0) {
                ObservableBoolean ObservableBoolean5 = viewModel != null ? viewModel.showMoreCalendars : null;
                J(12, ObservableBoolean5);
                boolean javaLangObjectCalendarViewModelShowMoreCalendarsTextViewCalendarInfoVisibilityGone = ObservableBoolean5 != null ? ObservableBoolean5.b : false;
                if ((dirtyFlags & 6295552) != 0) {
                    if (javaLangObjectCalendarViewModelShowMoreCalendarsTextViewCalendarInfoVisibilityGone) {
                        dirtyFlags |= 68719476736L;
                    } else {
                        dirtyFlags |= 34359738368L;
                    }
                }
                viewModelTextViewCalendarInfoVisibility = javaLangObjectCalendarViewModelShowMoreCalendarsTextViewCalendarInfoVisibilityGone ? 0 : 8;
            }
            if ((dirtyFlags & 6299648) != 0) {
                viewModelCalendarEvents = viewModel != null ? viewModel.calendarEvents : null;
                K(13, viewModelCalendarEvents);
            }
            if ((dirtyFlags & 6307840) != 0) {
                ObservableBoolean ObservableBoolean6 = viewModel != null ? viewModel.showDetails : null;
                J(14, ObservableBoolean6);
                boolean javaLangObjectCalendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneViewModelShowExhibtions3 = ObservableBoolean6 != null ? ObservableBoolean6.b : false;
                if ((dirtyFlags & 6307840) != 0) {
                    if (javaLangObjectCalendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneViewModelShowExhibtions3) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                viewModelTextViewExhibitionsVisibility = javaLangObjectCalendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneViewModelShowExhibtions3 ? 0 : 8;
            }
            if ((dirtyFlags & 6324224) != 0) {
                e.k.l_2 subtitle = viewModel != null ? viewModel.subtitle : null;
                J(15, subtitle);
                if (subtitle != null) {
                    viewModelSubtitle = (String) subtitle.b;
                }
            }
            if ((dirtyFlags & 6356992) != 0) {
                ObservableBoolean ObservableBoolean7 = viewModel != null ? viewModel.showNativeAds : null;
                J(16, ObservableBoolean7);
                boolean javaLangObjectRegionHeaderVisibilityVisibleShowDivider3 = ObservableBoolean7 != null ? ObservableBoolean7.b : false;
                if ((dirtyFlags & 6356992) != 0) {
                    if (javaLangObjectRegionHeaderVisibilityVisibleShowDivider3) {
                        dirtyFlags |= 17179869184L;
                    } else {
                        dirtyFlags |= 8589934592L;
                    }
                }
                viewModelCardViewNativeAdsVisibility = javaLangObjectRegionHeaderVisibilityVisibleShowDivider3 ? 0 : 8;
            }
            if ((dirtyFlags & 6422528) != 0) {
                e.k.l_2 nativeAdLabel = viewModel != null ? viewModel.nativeAdLabel : null;
                J(17, nativeAdLabel);
                if (nativeAdLabel != null) {
                    viewModelNativeAdLabel = (String) nativeAdLabel.b;
                }
            }
            if ((dirtyFlags & 6553600) != 0) {
                e.k.l_2 regionInfoText = viewModel != null ? viewModel.regionInfoText : null;
                J(18, regionInfoText);
                if (regionInfoText != null) {
                    viewModelRegionInfoText = (String) regionInfoText.b;
                }
                // TextUtils.isEmpty is true for both null and "", so the region info card is shown
                // only for non-empty text. A value such as "Info" gives 0 (VISIBLE), while null or
                // "" gives 8 (GONE).
                boolean javaLangStringRegionInfoButtonTextViewVisibilityGoneEventCalendarItemTextViewVisibilityGone = !TextUtils.isEmpty(viewModelRegionInfoText);
                if ((dirtyFlags & 6553600) != 0) {
                    if (javaLangStringRegionInfoButtonTextViewVisibilityGoneEventCalendarItemTextViewVisibilityGone) {
                        dirtyFlags |= 4294967296L;
                    } else {
                        dirtyFlags |= 2147483648L;
                    }
                }
                javaLangStringDetailsButtonTextViewVisibilityGoneCardViewDetailsVisibilityGone14 = javaLangStringRegionInfoButtonTextViewVisibilityGoneEventCalendarItemTextViewVisibilityGone ? 0 : 8;
            }
            if ((dirtyFlags & 6815744) != 0) {
                e.k.l_2 imageUrl = viewModel != null ? viewModel.imageUrl : null;
                J(19, imageUrl);
                if (imageUrl != null) {
                    viewModelImageUrl = (String) imageUrl.b;
                }
            }
            // 7340032 is bits 20, 21 and 22. showFooter sets the visibility of mboundView1 and
            // mboundView2 together.
            if ((dirtyFlags & 7340032) != 0) {
                ObservableBoolean ObservableBoolean8 = viewModel != null ? viewModel.showFooter : null;
                J(20, ObservableBoolean8);
                boolean calendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneCalendarViewModelShowStaticAdYesButtonDented7 = ObservableBoolean8 != null ? ObservableBoolean8.b : false;
                if ((dirtyFlags & 7340032) != 0) {
                    if (calendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneCalendarViewModelShowStaticAdYesButtonDented7) {
                        dirtyFlags |= 274877906944L;
                    } else {
                        dirtyFlags |= 137438953472L;
                    }
                }
                if (calendarEventsRecyclerViewVisibilityWithCalendarViewModelNextButtonVisibilityGoneCalendarViewModelShowStaticAdYesButtonDented7) {
                    viewModelPreviousButtonVisibilityGone = 0;
                } else {
                    viewModelPreviousButtonVisibilityGone = 8;
                }
            }
        }
        // Write phase: each block below tests the same mask as the section that computed its
        // value. showMoreCalendars switches cardViewCalendarInfo, mboundView24 and mboundView25
        // together.
        if ((dirtyFlags & 6295552) != 0) {
            this.cardViewCalendarInfo.setVisibility(viewModelTextViewCalendarInfoVisibility);
            this.mboundView24.setVisibility(viewModelTextViewCalendarInfoVisibility);
            this.mboundView25.setVisibility(viewModelTextViewCalendarInfoVisibility);
        }
        if ((dirtyFlags & 6553600) != 0) {
            // regionInfoText drives two things: the card's visibility and, through G0, the content
            // of textViewRegionInfo.
            this.cardViewRegionInfo.setVisibility(javaLangStringDetailsButtonTextViewVisibilityGoneCardViewDetailsVisibilityGone14);
            d.a.a.a.a.G0(this.textViewRegionInfo, viewModelRegionInfoText);
        }
        // Listeners are attached only on a pass with bit 22 set, which x sets. Other passes leave
        // the existing listeners in place.
        if ((4194304 & dirtyFlags) != 0) {
            this.textViewNativeAdLabel.setOnClickListener(this.mCallbackListener10);
            this.chipDetails.setOnClickListener(this.mCallbackListener7);
            this.chipSecond.setOnClickListener(this.mCallbackListener3);
            this.dividerTop.setOnClickListener(this.mCallbackListener12);
            this.frameLayoutCalendarMonth.setOnClickListener(this.mCallbackListener14);
            this.textViewRegionInfo.setOnClickListener(this.mCallbackListener11);
            this.iconTextViewNewCalendarData.setOnClickListener(this.mCallbackListener13);
            this.mboundView13.setOnClickListener(this.mCallbackListener8);
            this.mboundView14.setOnClickListener(this.mCallbackListener9);
            this.mboundView2.setOnClickListener(this.mCallbackListener1);
            this.mboundView5.setOnClickListener(this.mCallbackListener2);
            this.mboundView7.setOnClickListener(this.mCallbackListener4);
            this.mboundView8.setOnClickListener(this.mCallbackListener5);
            this.mboundView9.setOnClickListener(this.mCallbackListener6);
        }
        if ((6422528 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.textViewNativeAdLabel, viewModelNativeAdLabel);
        }
        if ((6356992 & dirtyFlags) != 0) {
            this.textViewNativeAdLabel.setVisibility(viewModelCardViewNativeAdsVisibility);
        }
        // chipDetails takes its text from eventDetails (slot 6) and its visibility from
        // showDetails (slot 14). Each is written only when its own mask matches.
        if ((6291520 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.chipDetails, viewModelEventDetails);
        }
        if ((6307840 & dirtyFlags) != 0) {
            this.chipDetails.setVisibility(viewModelTextViewExhibitionsVisibility);
        }
        if ((6815744 & dirtyFlags) != 0) {
            // The region icon is requested with imageUrl through the builder from
            // CalendarHelper.glideWith(context).k(). A resource number and R.drawable.no_image are
            // passed along the chain, and E targets imageView.
            ImageView imageView = this.imageViewRegionIcon;
            Context context = imageView.getContext();
            // When CalendarHelper.isContextDestroyed reports the view's context as destroyed, no
            // request is built and the ImageView keeps what it showed before.
            if (!CalendarHelper.isContextDestroyed(context)) {
                b.e.a.i_2 requestBuilder = CalendarHelper.glideWith(context).k();
                requestBuilder.I(viewModelImageUrl);
                ((AppGlideRequests) requestBuilder).p(2131231128).g(R.drawable.no_image).E(imageView);
            }
        }
        if ((7340032 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(viewModelPreviousButtonVisibilityGone);
            this.mboundView2.setVisibility(viewModelPreviousButtonVisibilityGone);
        }
        if ((6324224 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.mboundView10, viewModelSubtitle);
        }
        if ((6291460 & dirtyFlags) != 0) {
            // hasRegionInfo switches mboundView11 and mboundView15 together.
            this.mboundView11.setVisibility(viewModelIconTextViewRegionInfoVisibility);
            this.mboundView15.setVisibility(viewModelIconTextViewRegionInfoVisibility);
        }
        if ((6291488 & dirtyFlags) != 0) {
            // showPreviousButton switches mboundView20 and recyclerViewCalendarEvents.
            // showNextButton below does the same for mboundView22 and recyclerViewFestDays.
            this.mboundView20.setVisibility(viewModelPreviousButtonVisibility);
            this.recyclerViewCalendarEvents.setVisibility(viewModelPreviousButtonVisibility);
        }
        if ((6291464 & dirtyFlags) != 0) {
            this.mboundView22.setVisibility(viewModelNextButtonVisibility);
            this.recyclerViewFestDays.setVisibility(viewModelNextButtonVisibility);
        }
        if ((6292480 & dirtyFlags) != 0) {
            CalendarHelper.loadResourceImage(this.mboundView3, viewModelIconResId);
        }
        if ((6291458 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.mboundView4, viewModelRegionTitle);
        }
        if ((6291457 & dirtyFlags) != 0) {
            this.mboundView5.setVisibility(viewModelRefreshingVisibility);
        }
        if ((6293504 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.textViewEventTitle, viewModelEventTitle);
        }
        if ((6291584 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.textViewFestival, viewModelFestivalText);
        }
        if ((6291472 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.textViewRegionSubtitle, viewModelRegionSubtitle);
        }
        if ((6291712 & dirtyFlags) != 0) {
            d.a.a.a.a.G0(this.textViewZodiac, viewModelZodiacText);
        }
        if ((6299648 & dirtyFlags) != 0) {
            // Both lists are handed to CalendarHelper on each pass whose slot bit, view model bit
            // or full-pass bit is set, even when the list itself is null.
            CalendarHelper.setEventItems(this.recyclerViewCalendarEvents, viewModelCalendarEvents);
        }
        if ((dirtyFlags & 6291968) != 0) {
            CalendarHelper.setFestDayItems(this.recyclerViewFestDays, viewModelFestDays);
        }
    }
}
