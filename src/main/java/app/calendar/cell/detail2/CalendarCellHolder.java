/*
 * Wraps an inflated detail cell layout in a view holder, and on each bind builds a fresh
 * CalendarCellViewModel from the bound CalCell. The model also gets the options, highlight flag
 * and settings captured at construction. create inflates the binding against the parent without
 * attaching it, and passes the parent's context on. The root layout's top-to-down flag is set once
 * in the constructor, so rebinding never changes it.
 */
package app.calendar.cell.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.DetailCellBinding;
import app.calendar.cell.CellOptions;
import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class CalendarCellHolder extends BaseViewHolder {
    public static BaseViewHolder create(ViewGroup parent, CellOptions options, boolean highlighted, boolean topToDown, CalendarSettings settings) {
        DetailCellBinding binding = DetailCellBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false);
        return new CalendarCellHolder(binding, parent.getContext(), options, highlighted, topToDown, settings);
    }

    public DetailCellBinding binding;
    /**
     * Replaced on every bind, so it always belongs to the most recently bound cell.
     */
    public CalendarCellViewModel model;
    public Context context;
    public CellOptions options;
    public boolean highlighted;
    public CalendarSettings settings;


    public CalendarCellHolder(final DetailCellBinding binding, Context context, CellOptions options,
                               boolean highlighted, final boolean topToDown, CalendarSettings settings) {
        // After super, the root view is cast to CalendarCellSquareRelativeLayout; a layout with
        // any other root type throws ClassCastException.
        super(binding.getRoot());
        ((CalendarCellSquareRelativeLayout) binding.getRoot().getRootView()).setTopToDownLayout(topToDown);
        this.binding = binding;
        this.context = context;
        this.options = options;
        this.highlighted = highlighted;
        this.settings = settings;
    }




    @Override
    public void bind(int position, Object object) {
        // The bound object must be a CalCell or the cast throws.
        CalCell cell = (CalCell) object;
        model = new CalendarCellViewModel(context, cell, options, highlighted, settings);
        binding.setViewModel(model);
        // Applies the new model to the views now rather than on the next frame, so a recycled
        // holder does not show the previous cell's values.
        binding.executePendingBindings();
    }
}
