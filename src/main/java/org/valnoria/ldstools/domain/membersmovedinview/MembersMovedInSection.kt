/*
 * Lists the sections of the moved-in members screen, each with a display string resource.
 */
package org.valnoria.ldstools.domain.membersmovedinview

import org.valnoria.ldstools.R

enum class MembersMovedInSection(val stringResId: Int) {
    ALL(R.string.all),
    UNKNOWN_PRIOR_UNIT(R.string.members_moved_in_unknown_prior_unit);

    companion object {
        /**
         * Position 1 gives UNKNOWN_PRIOR_UNIT; every other position, including negative ones,
         * gives ALL.
         */
        fun getSectionOrder(position: Int) = when (position) {
            1 -> UNKNOWN_PRIOR_UNIT
            else -> ALL
        }
    }
}
