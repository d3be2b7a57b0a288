/*
 * Composable-shaped function that shows the summary's name as plain Material 3 text; the Composer
 * and Int arguments are ignored.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary

internal class CovenantPathCardNameText(
    private val summary: CovenantPathSummary,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    Text(text = summary.name)
  }
}
