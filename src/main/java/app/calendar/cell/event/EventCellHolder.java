/*
 * View holder for event cells. create inflates the layout against the parent without attaching it,
 * and the constructor sets the root layout's top-to-down flag from todayFlag. Each bind attaches a
 * fresh CellSelectionModel that starts selected and applies it at once.
 */
package app.calendar.cell.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.EventCellBinding;
import app.calendar.cell.CellOptions;
import app.ui.base.BaseViewHolder;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class EventCellHolder extends BaseViewHolder {
    public static BaseViewHolder create(ViewGroup parent, final boolean todayFalg) {
        EventCellBinding binding = EventCellBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false);
        return new EventCellHolder(binding, parent.getContext(), todayFalg);
    }

    public EventCellBinding binding;
    public CellSelectionModel cellModel;

    public Context context;
    public CellOptions options;
    public boolean todayFlag;

    public EventCellHolder(final EventCellBinding binding, Context context, final boolean todayFlag) {
        // After super, the root view is cast to CalendarCellSquareRelativeLayout and given
        // todayFlag as its top-to-down setting; any other root type throws.
        super(binding.getRoot());
        ((CalendarCellSquareRelativeLayout) binding.getRoot().getRootView())
                .setTopToDownLayout(todayFlag);
        this.binding = binding;
        this.context = context;
        this.options = options;
        this.todayFlag = todayFlag;
    }





    @Override
    public void bind(int position, Object object) {
        // The bound object must be a CalCell or the cast throws ClassCastException.
        CalCell cell = (CalCell) object;

        //bind model and update views
        cellModel = new CellSelectionModel();
        binding.setViewModel(cellModel);

        // Pushes the model's values to the views now rather than on the next frame.
        binding.executePendingBindings();
    }
}
