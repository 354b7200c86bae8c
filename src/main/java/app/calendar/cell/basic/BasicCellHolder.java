/*
 * Creates and binds the view holder for a plain calendar cell. The factory inflates the cell
 * layout from the parent's context without attaching it. The constructor then sets the top-to-down
 * flag on the root layout. Each bind gives the binding a fresh CellWebsiteState built from that
 * context.
 */
package app.calendar.cell.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding.info.BasicCellBinding;
import app.ui.base.BaseViewHolder;

import app.calendar.cell.CellOptions;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.widget.CalendarCellSquareRelativeLayout;

public class BasicCellHolder extends BaseViewHolder {
    public BasicCellBinding binding;
    public Context context;
    public CellOptions state;
    public boolean topToDown;
    public CellWebsiteState websiteState;

    public static BaseViewHolder create(ViewGroup parent, boolean topToDown) {
        BasicCellBinding binding =
                BasicCellBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        return new BasicCellHolder(binding, parent.getContext(), topToDown);
    }

    public BasicCellHolder(BasicCellBinding binding, Context context, boolean topToDown) {
        super(binding.getRoot());
        // The cast throws ClassCastException unless the layout's root is a
        // CalendarCellSquareRelativeLayout.
        CalendarCellSquareRelativeLayout cellRoot =
                (CalendarCellSquareRelativeLayout) binding.getRoot().getRootView();
        cellRoot.setTopToDownLayout(topToDown);
        this.binding = binding;
        this.context = context;
        state = state;
        this.topToDown = topToDown;
    }

    @Override
    public void bind(int position, Object item) {
        CalCell cell = (CalCell) item;
        // A new state object on every bind keeps a recycled view from showing an earlier cell's
        // values. executePendingBindings applies it at once rather than on the next frame.
        websiteState = new CellWebsiteState(context);
        binding.setWebsiteState(websiteState);
        binding.executePendingBindings();
    }
}
