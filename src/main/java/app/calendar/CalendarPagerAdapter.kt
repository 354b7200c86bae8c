/*
 * Supplies a view pager with one CalendarFragment per day over 1000 consecutive days, oldest
 * first, centred on a chosen date. resetDates rebuilds that list from a date and notifies the
 * pager. Because getItemPosition always answers POSITION_NONE, every page is rebuilt after a reset
 * instead of reused.
 */
package app.calendar

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import app.day.CalendarFragment
import app.log.Logger

import java.util.ArrayList
import java.util.Calendar

class CalendarPagerAdapter(parentFragmentManager: FragmentManager) : FragmentStatePagerAdapter(parentFragmentManager) {
    var calendars = ArrayList<Calendar>()

    /**
     * Return the Fragment associated with a specified position.
     */
    override fun getItem(position: Int): Fragment {
        Logger.log("getItem position: $position size: ${calendars.size}")

        // The list holds 499 past days, the given day and 500 future days, so index 499 is the
        // given day and index 999 is the last day; a position past the end shows that last day.
        val calendar = if (position < calendars.size) {
            calendars[position]
        } else {
            calendars[999] // last position
        }
        return CalendarFragment.create(calendar)
    }

    /**
     * Return the number of views available.
     */
    override fun getCount(): Int {
        return calendars.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every existing fragment as gone, so notifyDataSetChanged after resetDates
        // recreates all pages with the new dates.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    /**
     * Runs after calendars is initialised above, so the first list is centred on the current day.
     */
    init {
        val calendar = Calendar.getInstance()
        resetDates(calendar)
    }

    fun resetDates(calendar: Calendar) {
        calendars.clear()
        for (i in 499 downTo 1) {
            val calendar1 = calendar.clone() as Calendar
            calendar1.add(Calendar.DAY_OF_YEAR, i * -1)
            calendars.add(calendar1)
        }
        // The given instance is stored at index 499 without cloning, unlike its neighbours, which
        // are clones shifted by whole days.
        calendars.add(calendar) // current day
        for (i in 1..500) {
            val calendar1 = calendar.clone() as Calendar
            calendar1.add(Calendar.DAY_OF_YEAR, i)
            calendars.add(calendar1)
        }
        notifyDataSetChanged()
    }

    companion object
}
