/*
 * Holds what a ministering bottom sheet needs: a title number, two StateFlows that carry the
 * selected companionship and its action icons (either may hold null), and lambdas the sheet calls
 * for dismissal, clicks, date formatting and toggling interview status.
 */
package org.valnoria.ldstools.ux.ministering.district

import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.ministering.MinisteringCompanionship
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion

/**
 * The sheet only calls these lambdas, so its caller decides what each action does;
 * toggleInterviewStatus takes both the companion data and the month it applies to.
 */
data class MinisteringBottomSheetUiState(
    val title: Int,
    val selectedCompanionshipFlow: StateFlow<MinisteringCompanionship?>,
    val actionIconsFlow: StateFlow<List<ActionIcon>?>,
    val onBottomSheetDismissed: () -> Unit,
    val onIndividualClicked: (DisplayMinisteringCompanion) -> Unit,
    val onAssignmentClicked: (DisplayMinisteringAssigned) -> Unit,
    val getFormattedDate: (YearMonth) -> String,
    val toggleInterviewStatus: (MinisteringCompanionData, YearMonth) -> Unit,
)
