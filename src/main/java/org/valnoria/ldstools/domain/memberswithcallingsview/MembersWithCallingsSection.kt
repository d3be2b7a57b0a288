/*
 * Lists the sections of a members-with-callings screen, each tied to the string resource for its
 * label, and turns a stored integer choice into a section.
 */
package org.valnoria.ldstools.domain.memberswithcallingsview

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MembersWithCallingsSection(@StringRes val stringResId: Int) {
    NAME(R.string.members_with_callings_name),
    ORGANIZATION(R.string.members_with_callings_organization),
    DURATION(R.string.members_with_callings_duration),
    NOT_SET_APART(R.string.members_with_not_set_apart),
    ;

    companion object {
        @JvmStatic
        fun getSectionOrder(viewMembersWith: Int): MembersWithCallingsSection =
            when (viewMembersWith) {
                // Codes 0 to 3 follow declaration order, while any other code, such as -1 or 7,
                // falls back to NAME.
                0 -> NAME
                1 -> ORGANIZATION
                2 -> DURATION
                3 -> NOT_SET_APART
                else -> NAME
            }
    }
}
