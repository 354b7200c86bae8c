package app.databinding.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.calendar.cell.basic.CellWebsiteState;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

/**
 * Binding of layout/layout_copyright_empty_cell_view: the last empty cell of the grid, showing
 * the calendar's website.
 */
public class BasicCellBinding extends CellBindingBase {
    public final View rootLayout;
    public final TextView textViewCopyright;

    public CellWebsiteState websiteState;

    public BasicCellBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rootLayout = root;
        rootLayout.setTag(null);
        textViewCopyright = root.findViewById(R.id.text_view_copyright);
        // Lets DataBindingUtil.getBinding find this binding from the cell's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public static BasicCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_copyright_empty_cell_view, root, attachToRoot);
    }

    public void setWebsiteState(CellWebsiteState websiteState) {
        this.websiteState = websiteState;
        notifyPropertyChanged(BR._all);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the website state can only be set through setWebsiteState, not through the
        // generic variable API.
        return false;
    }

    @Override
    void bindModel() {
        // A null state binds nothing and leaves the view as it is.
        if (websiteState != null) {
            bindText(websiteState.websiteUrl, textViewCopyright);
            bindVisible(websiteState.visible, textViewCopyright);
        }
    }
}
