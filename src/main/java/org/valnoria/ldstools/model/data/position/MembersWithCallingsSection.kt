/*
 * Four sections, each tied to a display string resource, with a lookup that turns an integer back
 * into a section.
 */
package org.valnoria.ldstools.model.data.position

import org.valnoria.ldstools.R

enum class MembersWithCallingsSection(val stringResId: Int) {
    NAME(R.string.members_with_callings_name),
    ORGANIZATION(R.string.members_with_callings_organization),
    DURATION(R.string.members_with_callings_duration),
    NOT_SET_APART(R.string.members_with_not_set_apart),
    ;

    companion object {

        @JvmStatic
        fun getSectionOrder(ordinal: Int): MembersWithCallingsSection =
            when (ordinal) {
                1 -> ORGANIZATION
                2 -> DURATION
                3 -> NOT_SET_APART
                else -> NAME
            }

    }
}
