/*
 * Maps stored integer status codes to enum entries, each carrying a display string resource; the
 * companion builds an id-to-entry table once, and findById resolves codes through it, falling back
 * to UNKNOWN.
 */
package org.valnoria.ldstools.domain.missionaryprogress

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Contact status
 */
enum class MissionaryProgressContactStatus constructor(val id: Int, @param:StringRes val stringResId: Int) {

    UNKNOWN(0, R.string.unknown),

    // Investigator
    POTENTIAL_INVESTIGATOR(1, R.string.pr_status_potential_investigator),
    NEW_INVESTIGATOR(2, R.string.pr_status_new_investigator),
    PROGRESSING_INVESTIGATOR(3, R.string.pr_status_progressing_investigator),
    OTHER_INVESTIGATOR(5, R.string.pr_status_former_investigator),

    // Not interested
    NOT_INTERESTED(20, R.string.pr_status_not_interested),
    NOT_KEEPING_COMMITMENT(21, R.string.pr_status_not_keeping_commitment),
    UNABLE_TO_CONTACT(23, R.string.pr_status_unable_to_contact),

    // Members
    RECENT_CONVERT(6, R.string.pr_status_recent_convert),
    MEMBER(40, R.string.pr_status_member),
    MEMBER_LESS_ACTIVE(50, R.string.pr_status_less_active_member),

    // other
    ENDED(100, R.string.pr_status_ended),
    REFERRAL_TO_MISSIONARY(101, R.string.pr_status_referral);

    companion object {

        /**
         * Filled by the init block below and keyed by id rather than by declaration order, since
         * ids are sparse and out of order (RECENT_CONVERT is 6 but listed after 23).
         */
        private val TYPES = HashMap<Int, MissionaryProgressContactStatus>()

        @JvmStatic
        fun findById(id: Int): MissionaryProgressContactStatus {
            // An unlisted code such as 4 or 22 yields UNKNOWN, never null.
            return TYPES[id] ?: UNKNOWN
        }

        init {
            for (unit in values()) {
                // On a duplicate id, the first-declared entry wins.
                if (TYPES[unit.id] == null) {
                    TYPES[unit.id] = unit
                }
            }
        }
    }
}
