package app.databinding.info;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;

/**
 * Common part of the month grid's cell bindings: every observable a cell's model shows is
 * registered in its own slot while the bindings run, and a change of any of them binds the cell
 * again.
 */
public abstract class CellBindingBase extends ViewDataBinding {

    /** More than any cell model has observables. */
    static final int SLOTS = 48;

    public boolean dirty = true;
    private int slot;

    CellBindingBase(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, SLOTS);
    }

    /** Shows the model's values in the views; each bind* call takes the next slot. */
    abstract void bindModel();

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) {
                return;
            }
            dirty = false;
        }
        slot = 0;
        bindModel();
        while (slot < SLOTS) {
            updateRegistration(slot++, (Observable) null);
        }
    }

    void bindText(ObservableField<String> field, TextView view) {
        updateRegistration(slot++, field);
        view.setText(field != null ? field.get() : null);
    }

    void bindList(ObservableList<?> list) {
        updateRegistration(slot++, list);
    }

    // --- home: a flag that no view shows but that the bindings read
    void bindFlag(ObservableBoolean flag) {
        updateRegistration(slot++, flag);
    }

    void bindVisible(ObservableBoolean flag, View view) {
        updateRegistration(slot++, flag);
        view.setVisibility(flag != null && flag.get() ? View.VISIBLE : View.GONE);
    }

    void bindSelected(ObservableBoolean flag, View view) {
        updateRegistration(slot++, flag);
        view.setSelected(flag != null && flag.get());
    }

    void bindTextColor(ObservableInt color, TextView view) {
        updateRegistration(slot++, color);
        if (color != null && color.get() != 0) {
            view.setTextColor(color.get());
        }
    }

    void bindBackground(ObservableField<Drawable> drawable, View view) {
        updateRegistration(slot++, drawable);
        view.setBackground(drawable != null ? drawable.get() : null);
    }

    /** A festival image: from its URL when it has one, else the bundled drawable. */
    void bindImage(ObservableInt imageRes, ObservableField<String> imageUrl, ImageView view) {
        updateRegistration(slot++, imageRes);
        updateRegistration(slot++, imageUrl);
        String url = imageUrl != null ? imageUrl.get() : null;
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view).load(url).into(view);
        } else if (imageRes != null) {
            Glide.with(view).clear(view);
            view.setImageResource(imageRes.get());
        }
    }
}
