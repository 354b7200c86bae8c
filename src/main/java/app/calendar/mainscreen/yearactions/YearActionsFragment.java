/*
 * Shows one year's action items in a grid, along with progress values shown while loading.
 * onCreate links the injected presenter and adapter to this page and reads its year. onCreateView
 * sets up the RecyclerView and observes the presenter's itemsSource, copying each delivered list
 * into the presenter's items. Only the current year's page starts a load from onViewCreated; other
 * pages depend on the gallery's page-change listener. Between onStart and onStop the page receives
 * EventBus progress events that fill the presenter's progress fields.
 */
package app.calendar.mainscreen.yearactions;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.billing.purchase.CalendarHelper;
import app.databinding.info.FragmentYearActionsBinding;
import app.shared.utils.date.DateFormatter;
import app.ui.base.BaseFragment;
import app.calendar.mainscreen.yearactions.items.ActionItemAdapter;
import app.calendar.mainscreen.yearactions.items.ActionItemViewModel;
import app.calendar.core.widget.GridSpacingItemDecoration;
import app.ui.base.BaseViewModel;

import com.velrobex.irelandcalendar.R;
import com.velrobex.yunocalendar.eventbus.LoadingProgressBarEvent;
import com.velrobex.yunocalendar.model.MainScreenActionItem;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.InteractiveScreensActivity;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class YearActionsFragment extends BaseFragment
		implements YearActionsView {

	@Inject
	public YearActionsPresenter viewModel;

	@Inject
	public ActionItemAdapter adapter;

	@Inject
	public GridLayoutManager layoutManager;

	public FragmentYearActionsBinding binding;

	public int year;

	/**
	 * onChanged reloads this page's year and is reached from the adapter's empty-state row.
	 * onItemClick opens InteractiveScreensActivity with a list rebuilt from CalendarHelper for
	 * this year and the clicked adapter position.
	 */
	public ActionItemViewModel.ActionItemListener listener
			= new ActionItemViewModel.ActionItemListener() {
		@Override
		public void onChanged() {
			viewModel.loadYear(year);
		}

		@Override
		public void onItemClick(MainScreenActionItem item, int position) {
			// context is assigned in onCreateView, so clicks depend on the view having been
			// created.
			InteractiveScreensActivity.start(context, CalendarHelper.getMainScreenActionItems(context, year), position, false);
		}
	};

	public Context context;

	@Override
	public BaseViewModel getViewModel() {
		return viewModel;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_year_action_item;
	}

	public int getViewType() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The presenter's onLoadError calls view.showError, so the view has to be set before any
		// load starts.
		viewModel.view = this;
		adapter.listener = listener;

		// the year shown by this page comes from the fragment arguments
		int year = getArguments().getInt("year", Calendar.getInstance().get(Calendar.YEAR));
		this.year = year;
		// The presenter keeps its own copy so that onViewCreated can load through viewModel.year.
		viewModel.year = year;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		View view = super.onCreateView(inflater, container, savedInstanceState);

		// The base class inflates the layout from getLayoutResId, so this cast holds only while
		// that layout's binding class is FragmentYearActionsBinding.
		binding = (FragmentYearActionsBinding) super.binding;
		context = getActivity();
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setHasFixedSize(true);
		final int itemMargin = getResources()
				.getDimensionPixelSize(R.dimen.main_activity_action_square_margin);
		binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(itemMargin));
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setAdapter(adapter);

		// A new observer is added each time the view is created, tied to that view's lifecycle.
		// LiveData hands the latest list to a new observer, so a recreated view shows the last
		// result without loading again.
		viewModel.itemsSource.observe(getViewLifecycleOwner(), this::updateItems);

		return view;
	}

	/**
	 * Clearing the list first replaces its contents instead of appending, so repeated deliveries
	 * do not duplicate items.
	 */
	public void updateItems(List<MainScreenActionItem> items) {
		viewModel.items.clear();
		viewModel.items.addAll(items);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The span count comes from a resource integer that can differ per configuration, such as
		// orientation, so the grid is re-spanned on each change.
		GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
		int spanCount = getActivity().getResources().getInteger(R.integer.year_action_items_grid_item_per_row);
		layoutManager.setSpanCount(spanCount);
	}

	/**
	 * greenrobot EventBus defaults to the posting thread. The date is formatted as a two-digit
	 * day, a short month name and a four-digit year.
	 */
	@Subscribe
	public void onEvent(LoadingProgressBarEvent event) {
		viewModel.maxValue.set(event.getMaxValue());
		viewModel.progressValue.set(event.getProgressValue());
		viewModel.displayDate.set(DateFormatter.format(event.getCalendar().getTime(), "dd MMM yyyy"));
		viewModel.progressVisible.set(event.isDisplayProgressBar());
	}

	@Override
	public void onStart() {
		super.onStart();
		// EventBus throws if the same subscriber registers twice, so registration is checked
		// first.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
		// Unregistering here means progress events reach only started pages.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// the current year's items are requested right away
		final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// Both flags have to be false, because the presenter sets loading to true after a
		// successful load and requested stays true. A recreated view for the same page therefore
		// does not trigger a second automatic load.
		if (currentYear == this.year) {
			if (!viewModel.loading.get() && !viewModel.requested) {
				viewModel.requested = true;
				viewModel.loadYear(viewModel.year);
			}
		}
	}
}
