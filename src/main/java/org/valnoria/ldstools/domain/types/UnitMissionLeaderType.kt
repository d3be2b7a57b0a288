/*
 * Maps a mission leader type string to WARD, BRANCH or UNKNOWN, each carrying a title string
 * resource.
 */
package org.valnoria.ldstools.domain.types

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class UnitMissionLeaderType(
    private val type: String,
    @StringRes val title: Int
) {
    UNKNOWN("Unknown", R.string.unknown),
    WARD("Ward", R.string.ward_mission_leader),
    BRANCH("Branch", R.string.branch_mission_leader);

    companion object {
        /**
         * Exact, case-sensitive match; null, "Unknown" or any other text gives UNKNOWN.
         */
        fun convert(type: String?): UnitMissionLeaderType {
            return when (type) {
                WARD.type -> WARD
                BRANCH.type -> BRANCH
                else -> UNKNOWN
            }
        }
    }

}
