/*
 * Wraps CovenantPathCardSubText as a (Composer, Int) -> Unit so that a card can take it as a slot.
 * The summary, the showUnitName flag and the date-formatting function are captured once and passed
 * through unchanged on every invocation.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.runtime.Composer
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary

internal class CovenantPathCardSubTextLambda(
    private val summary: CovenantPathSummary,
    private val showUnitName: Boolean,
    private val getFormattedFirstTaughtDate: (CovenantPathSummary) -> String,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    CovenantPathCardSubText(summary = summary,
        showUnitName = showUnitName,
        getFormattedFirstTaughtDate = getFormattedFirstTaughtDate)
  }
}
