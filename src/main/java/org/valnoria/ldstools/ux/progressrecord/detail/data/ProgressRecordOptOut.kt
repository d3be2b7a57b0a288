/*
 * Enumerates the row kinds of an opt-out section: buttons to opt out or in, a divider, messages,
 * callouts and a checkable spoken-with-member row.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.data

import androidx.annotation.StringRes

sealed class ProgressRecordOptOut() {
    object OptOutButton : ProgressRecordOptOut()
    data class OptInButton(val enabled: Boolean) : ProgressRecordOptOut()
    object Divider : ProgressRecordOptOut()
    data class Message(
        @StringRes val messageRes: Int,
    ) : ProgressRecordOptOut()

    data class CallOut(
        @StringRes val messageRes: Int,
    ) : ProgressRecordOptOut()

    data class SpokenWithMember(val checked: Boolean) : ProgressRecordOptOut()
}
