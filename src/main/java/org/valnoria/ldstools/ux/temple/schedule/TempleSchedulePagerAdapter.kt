/*
 * Feeds a ViewPager2 with one page per day, counting from startDay. The number of pages comes from
 * count, which can be changed, rather than being fixed.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.time.LocalDate
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ux.temple.schedule.day.TempleDayScheduleFragment

class TempleSchedulePagerAdapter(
    fragment: Fragment,
    private val templeUnitNumber: Long,
    private val startDay: LocalDate
) : FragmentStateAdapter(fragment) {

    var count: Int by adapterNotifyProperty(0)

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment {
        // Position is a day offset from startDay, so position 0 is startDay itself and position 3
        // is three days later.
        val date = startDay.plusDays(position.toLong())
        return TempleDayScheduleFragment.newInstance(templeUnitNumber, date)
    }
}
