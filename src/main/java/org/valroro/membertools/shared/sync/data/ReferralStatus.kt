/*
 * Contact states for a referral, parsed from text by name.
 */
package org.valroro.membertools.shared.sync.data

enum class ReferralStatus {
    UNCONTACTED,
    ATTEMPTED,
    CONTACTED,
    UNABLE_TO_CONTACT,
    UNKNOWN;

    companion object {
        /**
         * Text "UNKNOWN" maps to UNKNOWN; unmatched text maps to null.
         */
        fun fromString(value: String?): ReferralStatus? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
