/*
 * Binds an empty grid cell to a CellSelectionModel. setViewModel stores the model, notifies
 * listeners of the viewModel property and calls invalidateAll. bindModel then draws only the
 * model's selected state onto the root view through CellBindingBase.bindSelected.
 */
package app.databinding.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.calendar.cell.event.CellSelectionModel;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_icon_empty_cell_view: an empty cell of the grid holding the app's
 * icon, drawn selected.
 */
public class EventCellBinding extends CellBindingBase {
    public final View rootLayout;

    public CellSelectionModel viewModel;

    public EventCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself is the only bound view, so no id lookup is needed.
        rootLayout = root;
        rootLayout.setTag(null);
        // Registers the binding on the root so DataBindingUtil can return it for this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static EventCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_icon_empty_cell_view, root, attachToRoot);
    }

    public void setViewModel(CellSelectionModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((CellSelectionModel) variable);
            return true;
        }
        return false;
    }

    @Override
    void bindModel() {
        // With no model the root keeps its current selection look.
        if (viewModel != null) {
            bindSelected(viewModel.selected, rootLayout);
        }
    }
}
