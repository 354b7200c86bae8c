/*
 * In onCreateView the fragment asks the presenter for the years, and the presenter calls showYears
 * with the list. showYears builds one page per year, each with a "year" argument. It then attaches
 * the adapter, the page-change listener and the tabs, and selects the current year.
 */
package app.calendar.mainscreen.yeargallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.databinding.info.FragmentYearGalleryBinding;
import app.ui.base.BaseFragment;
import app.calendar.mainscreen.gallery.YearPagerAdapter;
import app.calendar.mainscreen.yearactions.YearActionsFragment;
import app.ui.base.BaseViewModel;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Hosts a tabbed pager with one YearActionsFragment page per year, opened at the current year.
 */
public class YearGalleryFragment extends BaseFragment
		implements YearGalleryView {

	public Context context;

	@Inject
	public YearGalleryPresenter presenter;

	public FragmentYearGalleryBinding binding;

	@Override
	public BaseViewModel getViewModel()
	{
		return presenter;
	}

	@Override
	public int getLayoutResId()
	{
		return R.layout.fragment_main_year_gallery_items;
	}

	public int getViewType()
	{
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The presenter calls back into the view from loadYears, so the view has to be set before
		// onCreateView runs.
		presenter.view = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{

		View view = super.onCreateView(inflater, container, savedInstanceState);

		binding = (FragmentYearGalleryBinding) super.binding;
		context = getActivity();
		// The presenter's loading flag lets this call reach showYears only the first time.
		presenter.loadYears();

		return view;
	}

	@Override
	public void showYears(ArrayList<Integer> years)
	{
		ViewPager viewPager = binding.viewPager;

		// Child views on the pager mean pages are already attached.
		if(viewPager.getChildCount() > 0){
			return; // prevent duplicate
		}

		// build data
		YearPagerAdapter adapter = new YearPagerAdapter(getChildFragmentManager());
		for (int i = 0; i < years.size(); i++)
		{
			String title = String.valueOf(years.get(i));

			int year = years.get(i);
			YearActionsFragment fragment = new YearActionsFragment();
			Bundle args = new Bundle();
			args.putInt("year", year);
			fragment.setArguments(args);
			adapter.fragments.add(fragment);
			adapter.titles.add(title);
		}

		// With the limit equal to the number of years, every page stays alive; for 5 years, all 5
		// are kept instead of being destroyed on swipe.
		viewPager.setOffscreenPageLimit(years.size());
		viewPager.setAdapter(adapter);
		// The listener reloads the selected year's items each time a page is selected.
		viewPager.addOnPageChangeListener(new YearPageChangeListener(YearGalleryFragment.this, adapter));
		// Tab labels come from the adapter's getPageTitle, that is, from the titles list.
		binding.tabLayout.setupWithViewPager(binding.viewPager);

		// display current year page
		final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 0; i < years.size(); i++)
		{
			// If no year matches, the pager stays on its first page.
			if (currentYear == years.get(i))
			{
				binding.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
