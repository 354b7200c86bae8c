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
import app.calendar.core.ui.screen.main.yeargallery.item.YearGalleryItemFragment;
import app.ui.base.BaseViewModel;

import com.velrobex.irelandcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Hosts a tabbed pager with one YearGalleryItemFragment per year, opened at the current year.
 */
public class YearGalleryFragment extends BaseFragment
		implements YearGalleryView {

	public Context context;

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

	@Override
	public int getViewType()
	{
		return 1;
	}

	@Override
	public void W1(Bundle savedInstanceState)
	{
		super.W1(savedInstanceState);

		presenter.view = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState)
	{

		View view = super.onCreateView(inflater, container, savedInstanceState);

		binding = (FragmentYearGalleryBinding) viewDataBinding;
		context = s1();
		// Called on every view creation; the presenter passes the year list on only once.
		presenter.loadYears();

		return view;
	}

	@Override
	public void showYears(ArrayList<Integer> years)
	{
		ViewPager viewPager = binding.viewPager;

		if(viewPager.getChildCount() > 0){
			return; // prevent duplicate
		}

		// build data
		YearPagerAdapter adapter = new YearPagerAdapter(u1());
		for (int i = 0; i < years.size(); i++)
		{
			String title = String.valueOf(years.get(i));

			int year = years.get(i);
			YearGalleryItemFragment fragment = new YearGalleryItemFragment();
			Bundle args = new Bundle();
			// Each page reads its year from the "year" argument.
			args.putInt("year", year);
			fragment.G2(args);
			adapter.fragments.add(fragment);
			adapter.titles.add(title);
		}

		// A limit equal to the page count keeps every year page alive, so swiping does not
		// recreate pages.
		viewPager.setOffscreenPageLimit(years.size());
		viewPager.setAdapter(adapter);
		viewPager.b(new YearPageChangeListener(YearGalleryFragment.this, adapter));
		binding.tabLayout.setupWithViewPager(binding.viewPager);

		// display current year page
		final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		// If the current year is not in the list, the pager stays on the first page.
		for (int i = 0; i < years.size(); i++)
		{
			if (currentYear == years.get(i))
			{
				binding.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
