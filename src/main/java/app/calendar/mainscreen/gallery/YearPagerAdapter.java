/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel public lists, which the
 * caller fills before setting the adapter. The page count is the size of the fragment list, so the
 * titles list must hold at least as many entries.
 */
package app.calendar.mainscreen.gallery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class YearPagerAdapter extends FragmentPagerAdapter
{
	public final List<Fragment> fragments = new ArrayList<>();
	public final List<String> titles = new ArrayList<>();

	public YearPagerAdapter(FragmentManager fragmentManager)
	{
		// Behavior flag 0 is FragmentPagerAdapter's user-visible-hint mode, not the
		// resume-only-current-fragment mode.
		super(fragmentManager, 0);
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(final int position)
	{
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position)
	{
		// keep the list pointing at the instance the pager actually uses
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// YearPageChangeListener reads this list, so a fragment restored by the FragmentManager
		// replaces the one built by the caller.
		fragments.set(position, fragment);
		return fragment;
	}

	@Override
	public Fragment getItem(final int position)
	{
		return fragments.get(position);
	}
}
