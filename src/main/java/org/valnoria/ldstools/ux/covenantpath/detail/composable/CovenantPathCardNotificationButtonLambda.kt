/*
 * Draws an icon button that calls onNotificationButtonClicked when clicked. Its content is
 * CovenantPathCardNotificationIconLambda built from the captured summary, so the icon follows that
 * summary's notificationsEnabled flag.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary

internal class CovenantPathCardNotificationButtonLambda(
    private val onNotificationButtonClicked: () -> Unit,
    private val summary: CovenantPathSummary,
    ) : Function2<Composer, Int, Unit>  {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    IconButton(onClick = { onNotificationButtonClicked() },
        content = CovenantPathCardNotificationIconLambda(summary))
  }
}
