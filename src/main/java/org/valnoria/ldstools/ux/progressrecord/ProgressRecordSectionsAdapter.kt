/*
 * Supplies the report's view pager with one summary fragment per section: new members at position
 * 0 and people being taught at position 1. This matches the positions the view model logs, and the
 * item count follows the sections list.
 */
package org.valnoria.ldstools.ux.progressrecord

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.valnoria.ldstools.model.repository.missionary.ProgressRecordSection
import org.valnoria.ldstools.ux.progressrecord.summary.ProgressRecordSummaryFragment

class ProgressRecordSectionsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    val sections = listOf(
        ProgressRecordSection.NEW_MEMBERS,
        ProgressRecordSection.BEING_TAUGHT,
    )

    override fun getItemCount(): Int = sections.size

    override fun createFragment(position: Int): Fragment {
        return ProgressRecordSummaryFragment.newInstance(sections[position])
    }
}
