package app.calendar.extra;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemDetailBinding;
import app.databinding.ItemPageBinding;
import app.databinding.ItemPageDetailBinding;

import com.velrobex.irelandcalendar.BR;
import com.velrobex.irelandcalendar.R;

import java.util.HashMap;

/**
 * Builds the binding objects of the app's layouts that AppDataBinderMapper does not list itself:
 * the page list, its rows and their details. A binding of another such layout is registered here
 * by one add(...) line.
 * AppDataBinderMapper takes it in among its dependencies. A layout's root view carries the tag
 * "layout/" + its name + "_0"; a view with another tag is refused.
 */
public class ExtraDataBinderMapper extends DataBinderMapper {

    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View view);
    }

    static final SparseArray<String> tags = new SparseArray<>();
    static final SparseArray<Factory> factories = new SparseArray<>();
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>();

    static void add(int layoutId, String name, Factory factory) {
        String tag = "layout/" + name + "_0";
        tags.put(layoutId, tag);
        factories.put(layoutId, factory);
        layoutIdsByTag.put(tag, layoutId);
    }

    static {
        add(R.layout.item_page, "item_page", ItemPageBinding::new);
        add(R.layout.item_page_detail, "item_page_detail", ItemPageDetailBinding::new);
        add(R.layout.item_detail, "item_detail", ItemDetailBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!tags.get(layoutId).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + tags.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has a merge root, so none is bound from several views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.viewModel:
                return "viewModel";
            default:
                return null;
        }
    }
}
