/*
 * Names each progress status and the string resource used to label it; UNKNOWN, ADDRESS_UNKNOWN
 * and MEMBER_UNIT_UNKNOWN all show the same unknown label.
 */
package org.valnoria.ldstools.model.data.missionary

import org.valnoria.ldstools.R

enum class MissionaryProgressStatus(val stringResId: Int) {
    UNKNOWN(R.string.unknown),
    POTENTIAL_INVESTIGATOR(R.string.pr_status_potential_investigator),
    NEW_INVESTIGATOR(R.string.pr_status_new_investigator),
    RECENT_CONVERT(R.string.pr_status_recent_convert),
    MEMBER(R.string.pr_status_recent_convert),
    ENDED(R.string.pr_status_ended),
    REFERRAL_TO_MISSIONARY(R.string.pr_status_ended),
    ADDRESS_UNKNOWN(R.string.unknown),
    MEMBER_UNIT_UNKNOWN(R.string.unknown)
}
