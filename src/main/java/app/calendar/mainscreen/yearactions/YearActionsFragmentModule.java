package app.calendar.mainscreen.yearactions;

import androidx.recyclerview.widget.GridLayoutManager;

import app.calendar.mainscreen.yearactions.items.ActionItemAdapter;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * What a YearActionsFragment gets injected besides its presenter: an empty action-tile adapter and
 * a grid of the configured number of tiles per row.
 */
@Module
public class YearActionsFragmentModule {

    @Provides
    static ActionItemAdapter provideActionItemAdapter() {
        return new ActionItemAdapter(new ArrayList<>());
    }

    @Provides
    static GridLayoutManager provideGridLayoutManager(YearActionsFragment fragment) {
        return new GridLayoutManager(fragment.getActivity(),
                fragment.getActivity().getResources().getInteger(R.integer.year_action_items_grid_item_per_row));
    }
}
