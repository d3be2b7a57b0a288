/*
 * Renders one of two list rows from a single count. An id of 0 shows the count as sacrament
 * meetings missed, and any other id shows the same value as friends identified.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.runtime.Composer

internal class CovenantPathCardListLambda7(
    private val numberOfSacramentMeetingsMissed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p0: Composer, p1: Int): Unit {
    if(id == 0) {
      SacramentMeetingsMissedListItem(numberOfSacramentMeetingsMissed = numberOfSacramentMeetingsMissed)
    }
    else {
      FriendsIdentifiedListItem(numberOfFriendsIdentified = numberOfSacramentMeetingsMissed)
    }}
}
