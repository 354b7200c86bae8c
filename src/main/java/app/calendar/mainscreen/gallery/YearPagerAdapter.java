package app.calendar.mainscreen.gallery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import e.m.d.q_2;
import e.m.d.v;

import java.util.ArrayList;
import java.util.List;

/**
 * fragments and titles are filled in parallel: entry i of each belongs to page i.
 */
public class YearPagerAdapter extends v
{
	public final List<Fragment> fragments = new ArrayList<>();
	public final List<String> titles = new ArrayList<>();

	public YearPagerAdapter(q_2 fragmentManager)
	{
		super(fragmentManager, 0);
	}

	@Override
	public int c()
	{
		return fragments.size();
	}

	@Override
	public CharSequence e(final int position)
	{
		return titles.get(position);
	}

	@Override
	public Object f(final ViewGroup container, final int position)
	{
		// keep the list pointing at the instance the pager actually uses
		Fragment fragment = (Fragment) super.f(container, position);
		// set needs an existing entry, so the list must hold one entry per page before paging
		// starts.
		fragments.set(position, fragment);
		return fragment;
	}

	@Override
	public Fragment l(final int position)
	{
		return fragments.get(position);
	}
}
