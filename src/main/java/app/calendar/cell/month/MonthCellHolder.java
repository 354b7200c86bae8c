/*
 * View holder for month cells. It inflates the month layout against the parent without attaching
 * it and fixes the root layout's top-to-down orientation at construction. On each bind it attaches
 * a new CellWebsiteModel built from the stored context. That model reads only string resources, so
 * every bound cell gets the same values.
 */
package app.calendar.cell.month;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.MonthCellBinding;
import app.calendar.cell.CellOptions;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class MonthCellHolder extends BaseViewHolder {
    public static BaseViewHolder create(ViewGroup parent, final boolean topToDown) {
        MonthCellBinding binding = MonthCellBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false);
        return new MonthCellHolder(binding, parent.getContext(), topToDown);
    }

    public MonthCellBinding binding;
    public CellWebsiteModel cellModel;

    public Context context;
    public CellOptions options;


    public MonthCellHolder(final MonthCellBinding binding,
                            Context context, final boolean topToDown) {
        // After super, the root view is cast to CalendarCellSquareRelativeLayout; any other root
        // type throws ClassCastException.
        super(binding.getRoot());
        ((CalendarCellSquareRelativeLayout) binding.getRoot().getRootView())
                .setTopToDownLayout(topToDown);
        this.binding = binding;
        this.context = context;
        this.options = options;
    }





    @Override
    public void bind(int position, Object object) {
        // The bound object must be a CalCell or the cast throws.
        CalCell cell = (CalCell) object;

        //bind model and update views
        cellModel = new CellWebsiteModel(context);
        binding.setViewModel(cellModel);
        // Applies the model to the views now rather than on the next frame.
        binding.executePendingBindings();
    }
}
