/*
 * Declares the operations a missionary referral list screen must provide: offline notices, a
 * refresh spinner, showing or blanking the list, removing an item, opening details, contacting a
 * referral, confirmations and results for removal or submission, scrolling and add-button
 * coaching. It is a stateless interface that implementations fill in.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.domain.referral.Referral

class MissionaryReferralListContract {

    interface View {
        fun showDataConnectionRequiredMessage()

        fun showDataMayBeMissingMessage()

        fun hideOfflineMessage()

        fun startRefreshSpinner()

        fun cancelRefreshSpinner()

        fun showBlankScreen()

        fun showReferrals(referrals: List<Referral>, districtName: String)

        fun removeItem(referral: Referral)

        fun showReferralDetails(referral: Referral)

        /**
         * The source value is an analytics parameter recording where the phone action started, and
         * it is also passed to dialPhone.
         */
        fun sendMessage(phoneNumber: String, source: Parameter.PhoneSourceValue)

        fun dialPhone(phoneNumber: String, source: Parameter.PhoneSourceValue)

        fun sendEmail(emailAddress: String, source: Parameter.EmailSourceValue)

        /**
         * The removal step is passed in as onConfirm, so the view decides whether and when to run
         * it.
         */
        fun showRemoveReferralConfirmation(onConfirm: () -> Unit)

        fun showReferralRemovedSuccess()

        fun showReferralRemovedFail()

        fun close()

        fun scrollToPosition(position: Int)

        fun showAddButtonCoaching()

        fun showReferralSubmittedSuccess()
    }
}
