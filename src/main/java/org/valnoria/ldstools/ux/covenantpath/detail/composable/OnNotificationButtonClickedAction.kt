/*
 * Binds the notification-button callback to one row. Invoking it takes no arguments and passes
 * that row's underlying summary, unwrapped from the display wrapper, to the callback.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal class OnNotificationButtonClickedAction(
    private val onNotificationButtonClicked: (CovenantPathSummary) -> Unit,
    private val displayedSummary: DisplayCovenantPathSummary
) : () -> Unit {
    override fun invoke() = onNotificationButtonClicked(displayedSummary.summary)
}
