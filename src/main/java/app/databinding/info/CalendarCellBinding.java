/*
 * Fills a plain day cell of the calendar grid from a CalendarCellViewModel. The constructor finds
 * the nine child views by id and keeps the root as rootLayout. setViewModel, or setVariable with
 * BR.viewModel, stores the model, notifies listeners of BR.viewModel and invalidates. bindModel
 * then passes each model value to its view through the bindText, bindTextColor, bindBackground and
 * bindVisible helpers. Each of the lunar, Hijri and Hindu date slots gets its text, a visibility
 * flag and a background; the Hijri and Hindu slots also get a text color.
 */
package app.databinding.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.calendar.cell.detail3.CalendarCellViewModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_normal_day_cell_view: a day without festivals (day number, the lunar
 * and Hindu date slots, the moon phase line, the notes and events marks, the special-day mark).
 */
public class CalendarCellBinding extends CellBindingBase {
    public final View rootLayout;
    public final TextView textViewDayOfMonth;
    public final TextView textViewChineseDate;
    public final TextView textViewHijriDate;
    public final TextView textViewHindiDate;
    public final TextView textViewEventName;
    public final TextView textViewNotes;
    public final TextView textViewCopyright;
    public final View viewEvents;
    public final View viewSpecialDay;

    public CalendarCellViewModel viewModel;

    public CalendarCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        textViewDayOfMonth = root.findViewById(R.id.text_view_day_of_month);
        textViewChineseDate = root.findViewById(R.id.text_view_chinese_date);
        textViewHijriDate = root.findViewById(R.id.text_view_hijri_date);
        textViewHindiDate = root.findViewById(R.id.text_view_hindi_date);
        textViewEventName = root.findViewById(R.id.text_view_event_name);
        textViewNotes = root.findViewById(R.id.text_view_notes);
        textViewCopyright = root.findViewById(R.id.text_view_copyright);
        viewEvents = root.findViewById(R.id.view_events);
        viewSpecialDay = root.findViewById(R.id.view_special_day);
        // Lets DataBindingUtil.getBinding find this binding from the cell's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static CalendarCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_normal_day_cell_view, root, attachToRoot);
    }

    public void setViewModel(CalendarCellViewModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((CalendarCellViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        // Local copy, so the whole pass binds one model even if setViewModel runs meanwhile.
        CalendarCellViewModel m = viewModel;
        // With no model the views are left as they are.
        if (m == null) {
            return;
        }
        bindText(m.dayNumber, textViewDayOfMonth);
        bindTextColor(m.dayTextColor, textViewDayOfMonth);
        // The cell background goes on the root view, not on the day number.
        bindBackground(m.cellBackground, rootLayout);
        bindVisible(m.dayVisible, textViewDayOfMonth);
        bindText(m.chineseDate, textViewChineseDate);
        bindVisible(m.showChinese, textViewChineseDate);
        bindBackground(m.chineseBackground, textViewChineseDate);
        bindText(m.hijriDate, textViewHijriDate);
        bindVisible(m.showHijri, textViewHijriDate);
        bindTextColor(m.hijriTextColor, textViewHijriDate);
        bindBackground(m.hijriBackground, textViewHijriDate);
        bindText(m.hindiDate, textViewHindiDate);
        bindVisible(m.showHindi, textViewHindiDate);
        bindTextColor(m.hindiTextColor, textViewHindiDate);
        bindBackground(m.hindiBackground, textViewHindiDate);
        bindText(m.eventName, textViewEventName);
        bindVisible(m.hasEventName, textViewEventName);
        bindText(m.title, textViewNotes);
        bindVisible(m.hasTitle, textViewNotes);
        bindVisible(m.hasEvents, viewEvents);
        bindVisible(m.isSpecialDay, viewSpecialDay);
        bindText(m.copyright, textViewCopyright);
    }
}
