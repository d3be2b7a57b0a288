/*
 * Click handler object that passes a row's underlying summary, not the display wrapper, to the
 * card click callback. Because it is a class instance, it can be remembered per row.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal class OnCardClickedAction(
    private val onCardClicked: (CovenantPathSummary) -> Unit,
    private val displayedSummary: DisplayCovenantPathSummary
) : () -> Unit {
    override fun invoke() {
        onCardClicked(displayedSummary.summary)
    }
}
