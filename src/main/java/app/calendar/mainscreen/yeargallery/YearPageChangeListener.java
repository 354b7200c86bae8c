/*
 * Responds to the gallery's page selection by asking the selected year page's presenter to reload
 * that page's year. It then passes the owner's activity, a tag and a message naming the year to
 * o_2.E. Only onPageSelected has behavior; the scroll callbacks do nothing.
 */
package app.calendar.mainscreen.yeargallery;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.calendar.mainscreen.gallery.YearPagerAdapter;
import app.calendar.mainscreen.yearactions.YearActionsFragment;

import b.l.b.b.f.k.o_2;

public class YearPageChangeListener implements ViewPager.OnPageChangeListener
{
	public final YearGalleryFragment owner;
	public final YearPagerAdapter adapter;

	public YearPageChangeListener(YearGalleryFragment owner, YearPagerAdapter adapter)
	{
		this.owner = owner;
		this.adapter = adapter;
	}

	@Override
	public void onPageSelected(int position)
	{
		// YearPagerAdapter.instantiateItem keeps this list pointing at live instances, so the
		// checks below apply to the fragment the pager shows.
		Fragment fragmentAtPosition = adapter.fragments.get(position);
		// Pages that are not YearActionsFragment, or whose presenter is not yet set, are
		// skipped.
		if (fragmentAtPosition != null
				&& fragmentAtPosition instanceof YearActionsFragment
				&& ((YearActionsFragment) fragmentAtPosition).viewModel != null)
		{
			YearActionsFragment yearGalleryItemFragment = (YearActionsFragment) fragmentAtPosition;
			// A load runs on every selection, including returning to a page already loaded, so the
			// items are rebuilt each time.
			yearGalleryItemFragment.viewModel.loadYear(yearGalleryItemFragment.year);

			// log event
			Fragment fragment = owner;
			String message = "Year: " + String.valueOf(yearGalleryItemFragment.year);
			// Logging is skipped when the owner's getActivity() returns null.
			if (fragment.getActivity() != null)
			{
				o_2.E(fragment.getActivity(), "MainYearGalleryItemsFragment", message);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	@Override
	public void onPageScrollStateChanged(int state)
	{

	}
}
