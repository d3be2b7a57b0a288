/*
 * Defines the two sections of the members-moved-in report, each with a string resource for its
 * heading.
 */
package org.valnoria.ldstools.model.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MembersMovedInSection(
    @StringRes val stringResId: Int
) {
    ALL(stringResId = R.string.all),
    UNKNOWN_PRIOR_UNIT(stringResId = R.string.members_moved_in_unknown_prior_unit);

    companion object {

        /**
         * Maps a position to its section: 1 gives UNKNOWN_PRIOR_UNIT, and any other value,
         * including 0 or a negative, gives ALL.
         */
        fun getSectionOrder(ordinal: Int) = when (ordinal) {
            1 -> UNKNOWN_PRIOR_UNIT
            else -> ALL
        }
    }
}
