/*
 * Maps stored referral status strings to an enum whose entries each carry a display string
 * resource and a theme color attribute.
 */
package org.valnoria.ldstools.database.missionary.entities.referral

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.database.missionary.entities.R

enum class ReferralStatus(
    private val type: String,
    @StringRes val title: Int,
    @AttrRes val colorAttr: Int
) {
    /**
     * UNKNOWN has no case of its own in convert; "Unknown" reaches it only through the fallback.
     */
    UNKNOWN("Unknown", R.string.unknown, android.R.attr.textColorSecondary),
    UNCONTACTED("UNCONTACTED", R.string.referral_not_contacted, android.R.attr.textColorSecondary),
    ATTEMPTED("ATTEMPTED", R.string.referral_attempted_contact_on_date, R.attr.orangeStatus),
    CONTACTED("CONTACTED", R.string.referral_contacted_on_date, R.attr.greenStatus);

    companion object {

        /**
         * Matching is exact and case-sensitive, so null, "contacted" or any unlisted text yields
         * UNKNOWN.
         */
        fun convert(type: String?): ReferralStatus =
            when (type) {
                UNCONTACTED.type -> UNCONTACTED
                ATTEMPTED.type -> ATTEMPTED
                CONTACTED.type -> CONTACTED
                else -> UNKNOWN
            }
    }
}
