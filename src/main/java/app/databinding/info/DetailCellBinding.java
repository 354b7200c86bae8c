/*
 * Shows one festive day cell from whichever of two view model kinds was set last: a double layout
 * with two festival images and titles, or a compact layout with up to three titles and no images.
 * The two setters clear each other's field and invalidate, and bindModel then walks one branch,
 * registering every observable it reads in consecutive slots of the base class so a change to any
 * of them rebinds the whole cell. Views that one branch does not bind get a fixed visibility
 * there, since both kinds share the same views.
 */
package app.databinding.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.calendar.cell.detail.CellViewModel;
import app.calendar.cell.detail2.CalendarCellViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_double_festive_day_cell_view, for the two festive day cells that
 * share it: the double festive day (two festival images with their titles, CellViewModel) and
 * the compact festive day (up to three titles, no images, the detail2 CalendarCellViewModel).
 */
public class DetailCellBinding extends CellBindingBase {
    /**
     * The inflated root itself; its background comes from the model, as does its selected state in
     * the double cell.
     */
    public final View rootLayout;
    public final View relativeLayout;
    public final TextView textViewDayOfMonth;
    public final TextView textViewDayOfMonthMedium;
    public final TextView textViewDayOfMonthSmall;
    public final TextView textViewChineseDate;
    public final TextView textViewHijriDate;
    public final TextView textViewHindiDate;
    public final TextView textViewEventName;
    public final TextView textViewNotes;
    public final ImageView imageViewHoliday1;
    public final ImageView imageViewHoliday2;
    public final TextView textViewFestiveDay1;
    public final TextView textViewFestiveDay2;
    public final TextView textViewFestiveDay3;
    public final View viewTranslucentLayer;
    public final View viewEvents;
    public final View viewSchool;
    public final View viewToday;

    /**
     * After either setter runs, at most one of these two is non-null; bindModel tests viewModel
     * first.
     */
    public CellViewModel viewModel;
    public CalendarCellViewModel compactViewModel;

    public DetailCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        relativeLayout = root.findViewById(R.id.relative_layout);
        textViewDayOfMonth = root.findViewById(R.id.text_view_day_of_month);
        textViewDayOfMonthMedium = root.findViewById(R.id.text_view_day_of_month_medium);
        textViewDayOfMonthSmall = root.findViewById(R.id.text_view_day_of_month_small);
        textViewChineseDate = root.findViewById(R.id.text_view_chinese_date);
        textViewHijriDate = root.findViewById(R.id.text_view_hijri_date);
        textViewHindiDate = root.findViewById(R.id.text_view_hindi_date);
        textViewEventName = root.findViewById(R.id.text_view_event_name);
        textViewNotes = root.findViewById(R.id.text_view_notes);
        imageViewHoliday1 = root.findViewById(R.id.image_view_holiday1);
        imageViewHoliday2 = root.findViewById(R.id.image_view_holiday2);
        textViewFestiveDay1 = root.findViewById(R.id.text_view_festive_day1);
        textViewFestiveDay2 = root.findViewById(R.id.text_view_festive_day2);
        textViewFestiveDay3 = root.findViewById(R.id.text_view_festive_day3);
        viewTranslucentLayer = root.findViewById(R.id.view_translucent_layer);
        viewEvents = root.findViewById(R.id.view_events);
        viewSchool = root.findViewById(R.id.view_school);
        viewToday = root.findViewById(R.id.view_today);
        // Registers this binding on the root so the data binding library can find it from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static DetailCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_double_festive_day_cell_view, root, attachToRoot);
    }

    public void setViewModel(CellViewModel viewModel) {
        this.viewModel = viewModel;
        // Releases the compact model; bindModel would take the double branch anyway, since
        // viewModel is tested first.
        this.compactViewModel = null;
        notifyPropertyChanged(BR.viewModel);
        // invalidateAll marks the cell dirty and schedules executeBindings, which calls bindModel.
        invalidateAll();
    }

    public void setViewModel(CalendarCellViewModel viewModel) {
        this.compactViewModel = viewModel;
        // Must be cleared, because bindModel tests viewModel first and would otherwise keep
        // showing the double cell.
        this.viewModel = null;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The compact type is tested first, and anything else, including null, is cast to
        // CellViewModel. For null, instanceof fails, so both fields end up null, bindModel binds
        // nothing and the base class clears every slot.
        if (BR.viewModel == variableId && variable instanceof CalendarCellViewModel) {
            setViewModel((CalendarCellViewModel) variable);
            return true;
        } else if (BR.viewModel == variableId) {
            setViewModel((CellViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        if (viewModel != null) {
            CellViewModel m = viewModel;
            // Each bind call takes the next slot: this branch uses 31 of the 48 (dayText fills
            // three slots, each bindImage two), and executeBindings unregisters the rest. Adding
            // calls is fine as long as the total stays under 48.
            bindText(m.dayText, textViewDayOfMonth);
            bindText(m.dayText, textViewDayOfMonthMedium);
            bindText(m.dayText, textViewDayOfMonthSmall);
            // Only the large day text gets this color; bindTextColor leaves a view untouched when
            // the color is 0, so a zero keeps the previous color.
            bindTextColor(m.dayTextColor, textViewDayOfMonth);
            bindBackground(m.cellBackground, rootLayout);
            bindSelected(m.selected, rootLayout);
            bindVisible(m.isToday, viewToday);
            bindText(m.chineseDateText, textViewChineseDate);
            bindVisible(m.chineseDateVisible, textViewChineseDate);
            bindTextColor(m.chineseDateTextColor, textViewChineseDate);
            bindBackground(m.chineseDateBackground, textViewChineseDate);
            bindText(m.hijriText, textViewHijriDate);
            bindVisible(m.hijriVisible, textViewHijriDate);
            bindTextColor(m.hijriTextColor, textViewHijriDate);
            bindBackground(m.hijriBackground, textViewHijriDate);
            bindText(m.hindiText, textViewHindiDate);
            bindVisible(m.hindiVisible, textViewHindiDate);
            bindTextColor(m.hindiTextColor, textViewHindiDate);
            bindBackground(m.hindiBackground, textViewHindiDate);
            bindText(m.detailText, textViewEventName);
            bindVisible(m.busy, textViewEventName);
            bindText(m.notesText, textViewNotes);
            bindVisible(m.hasNotes, textViewNotes);
            bindVisible(m.hasEvents, viewEvents);
            bindVisible(m.festivalPanelVisible, relativeLayout);
            // bindImage loads the URL with Glide when it is non-empty; otherwise it clears Glide's
            // request and shows the resource id.
            bindImage(m.firstFestivalImage, m.firstFestivalImageUrl, imageViewHoliday1);
            bindImage(m.secondFestivalImage, m.secondFestivalImageUrl, imageViewHoliday2);
            bindText(m.firstFestivalText, textViewFestiveDay1);
            bindText(m.secondFestivalText, textViewFestiveDay2);
            // Set on every pass because the compact branch hides these views and the same views
            // may have shown a compact model before.
            imageViewHoliday1.setVisibility(View.VISIBLE);
            imageViewHoliday2.setVisibility(View.VISIBLE);
            viewTranslucentLayer.setVisibility(View.VISIBLE);
            textViewFestiveDay3.setVisibility(View.GONE);
            viewSchool.setVisibility(View.GONE);
        } else if (compactViewModel != null) {
            CalendarCellViewModel m = compactViewModel;
            // This branch takes 28 slots: three for dayText, then one per call.
            bindText(m.dayText, textViewDayOfMonth);
            bindText(m.dayText, textViewDayOfMonthMedium);
            bindText(m.dayText, textViewDayOfMonthSmall);
            bindTextColor(m.dayColor, textViewDayOfMonth);
            bindBackground(m.backgroundDrawable, rootLayout);
            bindVisible(m.cellVisible, relativeLayout);
            // The compact model's Gregorian text reuses the Chinese date view, and its subtitle
            // reuses the Hijri date view.
            bindText(m.gregorianText, textViewChineseDate);
            bindVisible(m.gregorianVisible, textViewChineseDate);
            bindBackground(m.gregorianBackground, textViewChineseDate);
            bindText(m.subtitle, textViewHijriDate);
            bindVisible(m.hijriVisible, textViewHijriDate);
            bindTextColor(m.hijriColor, textViewHijriDate);
            bindBackground(m.hijriBackground, textViewHijriDate);
            bindText(m.hindiText, textViewHindiDate);
            bindVisible(m.hindiVisible, textViewHindiDate);
            bindTextColor(m.hindiColor, textViewHindiDate);
            bindBackground(m.hindiBackground, textViewHindiDate);
            bindText(m.detailText, textViewEventName);
            bindVisible(m.eventsLoading, textViewEventName);
            bindText(m.notesText, textViewNotes);
            bindVisible(m.hasSecondFlag, textViewNotes);
            bindVisible(m.schoolFlag, viewSchool);
            bindText(m.firstFestivalText, textViewFestiveDay1);
            bindVisible(m.hasFirstFestival, textViewFestiveDay1);
            bindText(m.secondFestivalText, textViewFestiveDay2);
            bindVisible(m.hasSecondFestival, textViewFestiveDay2);
            bindText(m.thirdFestivalText, textViewFestiveDay3);
            bindVisible(m.hasThirdFestival, textViewFestiveDay3);
            // Views with no counterpart in the compact model are hidden here, since the double
            // branch may have shown them.
            imageViewHoliday1.setVisibility(View.GONE);
            imageViewHoliday2.setVisibility(View.GONE);
            viewTranslucentLayer.setVisibility(View.GONE);
            viewEvents.setVisibility(View.GONE);
            viewToday.setVisibility(View.GONE);
        }
    }
}
