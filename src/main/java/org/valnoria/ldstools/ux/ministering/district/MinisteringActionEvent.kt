/*
 * Carries a required action event, plus an assignment and a companionship, either of which may be
 * null.
 */
package org.valnoria.ldstools.ux.ministering.district

import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.ui.menu.ActionEvent

data class MinisteringActionEvent(
    val sendAssignment: SendAssignment?,
    val companionship: MinisteringCompanionship?,
    val event: ActionEvent
)
