/*
 * Creates and binds the list view for one festival cell. create inflates FestivalCellBinding from
 * the parent's context and passes it to the constructor, which stores the options, selectable flag
 * and settings. Each bind builds a FestivalCellViewModel from the given CalCell and those stored
 * values.
 */
package app.calendar.cell.festival;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.FestivalCellBinding;
import app.calendar.repository.CalendarSettings;
import app.calendar.cell.CellOptions;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class FestivalCellHolder extends BaseViewHolder {

    public Context context;
    public FestivalCellViewModel viewModel;
    public CellOptions listener;
    public boolean selectable;
    public FestivalCellBinding binding;
    public CalendarSettings dataSource;

    public FestivalCellHolder(FestivalCellBinding itemCellBinding,
                               Context context, CellOptions listener, boolean selectable,
                               boolean isTopToDown, CalendarSettings dataSource) {
        // The inflated root has no parent, so getRootView returns the root itself, and it must be
        // a CalendarCellSquareRelativeLayout. isTopToDown is applied once per holder.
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
        // The view is not attached to parent here; the list adds it later, and parent only
        // supplies the layout parameters.
        final FestivalCellBinding itemCellBinding = FestivalCellBinding.inflate(layoutInflater, parent, false);
        return new FestivalCellHolder(itemCellBinding, parent.getContext(), listener,
                selectable, isTopToDown, dataSource);
    }

    @Override
    public void bind(int position, Object item) {
        CalCell cell = (CalCell) item;
        // The festival view model expects a CalCell with at least one festival day. A fresh view
        // model per bind leaves nothing from the previous item.
        viewModel = new FestivalCellViewModel(context, cell, listener, selectable, dataSource);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

}
