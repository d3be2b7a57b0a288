/*
 * Names the two moved-in member sections and maps a number back to one.
 */
package org.valnoria.ldstools.core.data.report

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class MembersMovedInSection(
    @StringRes val stringResId: Int,
) {
    ALL(R.string.all),
    UNKNOWN_PRIOR_UNIT(R.string.members_moved_in_unknown_prior_unit);

    companion object {
        /**
         * Only 1 yields UNKNOWN_PRIOR_UNIT; every other value, including negatives, falls back to
         * ALL.
         */
        fun getSectionOrder(ordinal: Int): MembersMovedInSection =
            when (ordinal) {
                1 -> UNKNOWN_PRIOR_UNIT
                else -> ALL
            }
    }
}
