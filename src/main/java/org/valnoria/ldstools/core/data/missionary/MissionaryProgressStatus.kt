/*
 * Maps progress statuses to display strings; several statuses share one string.
 */
package org.valnoria.ldstools.core.data.missionary

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class MissionaryProgressStatus(@StringRes val stringResId: Int) {
    UNKNOWN(R.string.unknown),
    POTENTIAL_INVESTIGATOR(R.string.pr_status_potential_investigator),
    NEW_INVESTIGATOR(R.string.pr_status_new_investigator),
    RECENT_CONVERT(R.string.pr_status_recent_convert),
    /**
     * MEMBER shows the same text as RECENT_CONVERT.
     */
    MEMBER(R.string.pr_status_recent_convert),

    ENDED(R.string.pr_status_ended),
    /**
     * REFERRAL_TO_MISSIONARY shows the same text as ENDED.
     */
    REFERRAL_TO_MISSIONARY(R.string.pr_status_ended),

    ADDRESS_UNKNOWN(R.string.unknown),
    MEMBER_UNIT_UNKNOWN(R.string.unknown),
}
