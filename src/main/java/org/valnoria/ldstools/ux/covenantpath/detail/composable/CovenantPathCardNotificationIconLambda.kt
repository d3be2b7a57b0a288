/*
 * Shows one notification icon for a summary, chosen by its notificationsEnabled flag.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.core.math.MathUtils
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.slf4j.helpers.Util

internal class CovenantPathCardNotificationIconLambda(
    private val summary: CovenantPathSummary,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    // The image and its content description are chosen from the same flag. True gives the active
    // icon with messages_turned_on, and false gives the off icon with messages_turned_off, so
    // screen readers describe what is drawn.
    Icon(imageVector = if(summary.notificationsEnabled) 
        Util.getNotificationsActive()
    else 
        MathUtils.getNotificationsOff()
        ,
        contentDescription = stringResource(if(summary.notificationsEnabled) 
        R.string.messages_turned_on
    else 
        R.string.messages_turned_off
        ))
  }
}
