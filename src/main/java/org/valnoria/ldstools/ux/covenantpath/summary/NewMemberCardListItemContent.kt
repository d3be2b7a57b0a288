/*
 * Builds the item-content lambda for a lazy list of new member cards. For each index it takes the
 * item from the shared list and draws a NewMemberCard. The card's click and notification callbacks
 * get the wrapped summary, not the display object.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary

/**
 * Every item must be a DisplayCovenantPathSummary, or the cast throws. showUnitName is read inside
 * the composable, so a change to that state redraws the items.
 */
private fun NewMemberCardListItemContent(
    items: List<Any>,
    onSacramentAttendanceClicked: Any?.() -> Unit,
    getFormattedSacramentDate: Any?.() -> String?,
    getFormattedPriesthoodDate: Any?.() -> String?,
    showUnitName: State<Boolean>,
    onCardClicked: (CovenantPathSummary) -> Unit,
    onNotificationButtonClicked: (CovenantPathSummary) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val summary = items[index] as DisplayCovenantPathSummary
    NewMemberCard(
        cardData = summary,
        showUnitName = showUnitName.value,
        onCardClicked = { onCardClicked(summary.summary) },
        onNotificationButtonClicked = { onNotificationButtonClicked(summary.summary) },
        onSacramentAttendanceClicked = onSacramentAttendanceClicked,
        getFormattedSacramentDate = getFormattedSacramentDate,
        getFormattedPriesthoodDate = getFormattedPriesthoodDate,
    )
}
