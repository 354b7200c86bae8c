/*
 * Creates and binds the view for one calendar day cell in a list. create inflates
 * CalendarCellBinding and passes it to the constructor along with the cell options, selectable
 * flag and settings, which the holder keeps. bind then wraps each CalCell in a new
 * CalendarCellViewModel built from those stored values.
 */
package app.calendar.cell.detail3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.CalendarCellBinding;
import app.calendar.repository.CalendarSettings;
import app.calendar.cell.CellOptions;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class CalendarCellHolder extends BaseViewHolder {

    public Context context;
    public CalendarCellViewModel viewModel;
    public CellOptions listener;
    public boolean selectable;
    public CalendarCellBinding binding;
    public CalendarSettings dataSource;

    public CalendarCellHolder(CalendarCellBinding itemCellBinding,
                               Context context, CellOptions listener, boolean selectable,
                               boolean isTopToDown, CalendarSettings dataSource) {
        // The root is inflated without a parent, so it is its own root view; the layout root must
        // therefore be a CalendarCellSquareRelativeLayout, or the cast below throws.
        super(itemCellBinding.getRoot());
        ((CalendarCellSquareRelativeLayout) itemCellBinding.getRoot().getRootView())
                .setTopToDownLayout(isTopToDown);
        this.binding = itemCellBinding;
        this.context = context;
        this.listener = listener;
        this.selectable = selectable;
        this.dataSource = dataSource;
    }

    public static BaseViewHolder create(ViewGroup parent,
                                        CellOptions listener, boolean selectable,
                                        boolean isTopToDown, CalendarSettings dataSource) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the view itself; parent only supplies
        // the layout parameters.
        final CalendarCellBinding itemCellBinding = CalendarCellBinding.inflate(layoutInflater, parent, false);
        return new CalendarCellHolder(itemCellBinding, parent.getContext(), listener,
                selectable, isTopToDown, dataSource);
    }

    @Override
    public void bind(int position, Object item) {
        CalCell cell = (CalCell) item;
        viewModel = new CalendarCellViewModel(context, cell, listener, selectable, dataSource);
        binding.setViewModel(viewModel);
        // Applies the new view model immediately, so a recycled cell does not show the previous
        // day for a frame.
        binding.executePendingBindings();
    }

}
