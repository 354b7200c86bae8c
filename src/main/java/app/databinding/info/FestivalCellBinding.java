/*
 * Binds a calendar day cell that shows one festival to a FestivalCellViewModel. The constructor
 * finds by id the day number, three alternate date lines, the event name, the notes, the festival
 * text, the holiday image and the events and today markers. bindModel copies the model's values
 * onto them through CellBindingBase helpers. setViewModel stores the model, notifies the viewModel
 * property and then calls invalidateAll. With no model, bindModel leaves every view unchanged.
 */
package app.databinding.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.calendar.cell.festival.FestivalCellViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_single_festive_day_cell_view: a day with one festival, its image and
 * title under the day number, with the plain day's slots and marks.
 */
public class FestivalCellBinding extends CellBindingBase {
    public final View rootLayout;
    public final TextView textViewDayOfMonth;
    public final TextView textViewChineseDate;
    public final TextView textViewHijriDate;
    public final TextView textViewHindiDate;
    public final TextView textViewEventName;
    public final TextView textViewNotes;
    public final TextView textViewFestiveDay;
    public final ImageView imageViewHoliday;
    public final View viewEvents;
    public final View viewToday;

    public FestivalCellViewModel viewModel;

    public FestivalCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        // Views are found by id on the root rather than through mapBindings, so each field holds
        // whatever findViewById returns for this layout.
        textViewDayOfMonth = root.findViewById(R.id.text_view_day_of_month);
        textViewChineseDate = root.findViewById(R.id.text_view_chinese_date);
        textViewHijriDate = root.findViewById(R.id.text_view_hijri_date);
        textViewHindiDate = root.findViewById(R.id.text_view_hindi_date);
        textViewEventName = root.findViewById(R.id.text_view_event_name);
        textViewNotes = root.findViewById(R.id.text_view_notes);
        textViewFestiveDay = root.findViewById(R.id.text_view_festive_day);
        imageViewHoliday = root.findViewById(R.id.image_view_holiday);
        viewEvents = root.findViewById(R.id.view_events);
        viewToday = root.findViewById(R.id.view_today);
        // Tags the root with this binding so DataBindingUtil can return it for the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static FestivalCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_single_festive_day_cell_view, root, attachToRoot);
    }

    public void setViewModel(FestivalCellViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FestivalCellViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        // Reads the field once, so every helper call below uses the same model even if
        // setViewModel replaces it meanwhile.
        FestivalCellViewModel m = viewModel;
        if (m == null) {
            return;
        }
        // The day number gets its text, colour and visibility; the cell background and the today
        // marker follow.
        bindText(m.dayNumber, textViewDayOfMonth);
        bindTextColor(m.dayTextColor, textViewDayOfMonth);
        bindVisible(m.showDay, textViewDayOfMonth);
        bindBackground(m.cellBackground, rootLayout);
        bindVisible(m.todayHighlight, viewToday);
        // Each alternate date line gets text, visibility, text colour and background from its own
        // four model fields, in the same order for Chinese, Hijri and Hindi.
        bindText(m.chineseDate, textViewChineseDate);
        bindVisible(m.showChinese, textViewChineseDate);
        bindTextColor(m.chineseTextColor, textViewChineseDate);
        bindBackground(m.chineseBackground, textViewChineseDate);
        bindText(m.hijriDate, textViewHijriDate);
        bindVisible(m.showHijri, textViewHijriDate);
        bindTextColor(m.hijriTextColor, textViewHijriDate);
        bindBackground(m.hijriBackground, textViewHijriDate);
        bindText(m.hindiDate, textViewHindiDate);
        bindVisible(m.showHindi, textViewHindiDate);
        bindTextColor(m.hindiTextColor, textViewHindiDate);
        bindBackground(m.hindiBackground, textViewHindiDate);
        // The event name and the notes line (filled from the model's title) are shown only when
        // their flags say so; the events marker follows hasEvents.
        bindText(m.eventName, textViewEventName);
        bindVisible(m.hasEventName, textViewEventName);
        bindText(m.title, textViewNotes);
        bindVisible(m.hasTitle, textViewNotes);
        bindVisible(m.hasEvents, viewEvents);
        // The festival text and image have no visibility binding; bindImage receives both the
        // resource id and the URL for the holiday image.
        bindText(m.festivalDescription, textViewFestiveDay);
        bindImage(m.festivalImageRes, m.festivalImageUrl, imageViewHoliday);
    }
}
