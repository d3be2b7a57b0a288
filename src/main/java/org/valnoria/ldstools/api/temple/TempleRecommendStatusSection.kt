/*
 * Names the groups recommends can be sorted into, each with a label string resource;
 * getSectionOrder turns a stored integer into one of them.
 */
package org.valnoria.ldstools.api.temple

import org.valnoria.ldstools.R

enum class TempleRecommendStatusSection(val stringResId: Int) {
    ALL(R.string.all),
    ACTIVE(R.string.temple_recommend_status_active),
    EXPIRING(R.string.temple_recommend_status_expiring),
    EXPIRED(R.string.temple_recommend_status_expired),
    OTHER(R.string.temple_recommend_status_other);

    companion object {
        @JvmStatic
        fun getSectionOrder(groupBy: Int): TempleRecommendStatusSection {
            // 1 to 4 pick a section; 0, negatives and anything above 4 give ALL.
            return when (groupBy) {
                1 -> ACTIVE
                2 -> EXPIRING
                3 -> EXPIRED
                4 -> OTHER
                else -> ALL // If none of the other sections build the ALL section
            }
        }
    }
}
