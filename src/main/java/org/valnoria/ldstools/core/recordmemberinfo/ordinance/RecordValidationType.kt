/*
 * Maps each reason a submission was rejected to the string resource shown for it, and names which
 * reasons count as pending rather than failed.
 */
package org.valnoria.ldstools.core.recordmemberinfo.ordinance

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Why the server (or the app) refused a record submission, with the message shown for it; stored
 * by constant name.
 */
enum class RecordValidationType(@StringRes val messageId: Int) {
    ALREADY_MOVED(R.string.already_moved),
    ALREADY_RECORDED(R.string.already_recorded),
    INVALID_MRN(R.string.invalid_mrn),
    INELIGIBLE(R.string.ineligible_for_ordinance),
    INVALID_OFFICIATOR_PRIESTHOOD(R.string.invalid_priesthood_office),
    INVALID_ORDINANCE(R.string.invalid_ordinance),
    INVALID_SUBMISSION_UNIT(R.string.invalid_unit),
    MULTIPLE_FOUND(R.string.multiple_matches_found),
    NOT_FOUND(R.string.not_found),
    NO_PERMISSION(R.string.update_permission),
    /**
     * NO_TOKEN is shown with the pending string, which matches its membership in the pending set
     * below.
     */
    NO_TOKEN(R.string.pending),
    PROMPT_STANDARDIZE(R.string.suggested_addresses),
    /**
     * RESTRICTED and RESTRICTED_LOCAL differ only in their message: one reports an active move
     * restriction, the other says to contact the unit.
     */
    RESTRICTED(R.string.move_restriction_active),
    RESTRICTED_LOCAL(R.string.move_restriction_contact_unit),
    RETRIES_EXCEEDED(R.string.update_failed),
    UNIT_UNKNOWN(R.string.unit_not_found),
    /**
     * The semicolon ends the constant list so that the companion object can follow.
     */
    UNKNOWN(R.string.default_error_message);

    /**
     * pending holds a single element; check a type with pending.contains rather than comparing it
     * to NO_TOKEN directly, so that further pending types can be added.
     */
    companion object {
        /**
         * Errors that leave a record waiting to be sent again rather than failed: without a token
         * the work is rescheduled once one is available.
         */
        val pending = setOf(NO_TOKEN)
    }
}
