/*
 * Bundles the flows and callbacks that a returning-member date screen reads and calls, so the
 * screen itself holds no logic.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember

import kotlinx.coroutines.flow.StateFlow

data class ReturningMemberDateUiState(
    val returningMembersFlow: StateFlow<List<ReturningMemberDto>>,
    val dialogFlow: StateFlow<Pair<String, String>?>,
    val setReturningStatusChanged: (indId: String, status: ReturningStatus) -> Unit,
    val formatPartialDate: (ReturningMemberDto?) -> String,
    val showDatePicker: (indId: String) -> Unit,
)
