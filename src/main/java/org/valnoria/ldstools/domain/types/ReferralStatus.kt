/*
 * Maps a referral status string to a status with a display title and color, falling back to
 * UNKNOWN for null or unmatched text.
 */
package org.valnoria.ldstools.domain.types

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class ReferralStatus(
    private val type: String,
    @StringRes val title: Int,
    @ColorRes val color: Int
) {
    UNKNOWN("Unknown", R.string.unknown, R.color.default_text_subtitle),
    NOT_CONTACTED("UNCONTACTED", R.string.referral_not_contacted, R.color.default_text_subtitle),
    ATTEMPTED("ATTEMPTED", R.string.referral_attempted_contact_on_date, R.color.orange_status),
    CONTACTED("CONTACTED", R.string.referral_contacted_on_date, R.color.green_status);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "uncontacted" or null gives UNKNOWN; the
         * UNKNOWN type string is reached only through else.
         */
        fun convert(type: String?): ReferralStatus {
            return when (type) {
                NOT_CONTACTED.type -> NOT_CONTACTED
                ATTEMPTED.type -> ATTEMPTED
                CONTACTED.type -> CONTACTED
                else -> UNKNOWN
            }
        }
    }

}
