/*
 * Creates and binds the view holder for a detailed calendar cell. The factory inflates the layout
 * unattached and passes the parent's context, the CellOptions, the deferred and top-to-down flags
 * and the CalendarSettings to the constructor. The constructor applies the top-to-down flag to the
 * root layout and stores the rest. Each bind builds a new CellViewModel from the stored values and
 * the bound CalCell, so the lookups start again on every bind.
 */
package app.calendar.cell.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.DetailCellBinding;
import app.calendar.repository.CalendarSettings;
import app.ui.base.BaseViewHolder;

import app.calendar.cell.CellOptions;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class DetailCellHolder extends BaseViewHolder {
    public DetailCellBinding binding;
    public Context context;
    public CellOptions websiteState;
    public boolean deferred;
    public CellViewModel viewModel;
    public CalendarSettings dataSource;

    public static BaseViewHolder create(ViewGroup parent, CellOptions state, boolean isDeferred, boolean topToDown, CalendarSettings dataSource) {
        DetailCellBinding binding =
                DetailCellBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new DetailCellHolder(binding, parent.getContext(), state, isDeferred, topToDown, dataSource);
    }

    public DetailCellHolder(DetailCellBinding binding, Context context, CellOptions state, boolean isDeferred, boolean topToDown, CalendarSettings dataSource) {
        super(binding.getRoot());
        CalendarCellSquareRelativeLayout cellRoot =
                (CalendarCellSquareRelativeLayout) binding.getRoot().getRootView();
        cellRoot.setTopToDownLayout(topToDown);
        this.binding = binding;
        this.context = context;
        websiteState = state;
        deferred = isDeferred;
        this.dataSource = dataSource;
    }

    @Override
    public void bind(int position, Object item) {
        CalCell cell = (CalCell) item;
        // The view model's constructor starts the async lookups. executePendingBindings then
        // pushes the new model into the views immediately.
        viewModel = new CellViewModel(context, cell, websiteState, deferred, dataSource);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
