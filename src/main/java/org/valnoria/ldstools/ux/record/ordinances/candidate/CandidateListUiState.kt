/*
 * Pairs observable search text and candidate flows with callbacks for search edits and candidate
 * clicks.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import kotlinx.coroutines.flow.StateFlow

data class CandidateListUiState(
    val searchTextFlow: StateFlow<String>,
    val candidatesFlow: StateFlow<List<CandidateListUiModel>?>,
    val onSearchTextChange: (String) -> Unit,
    val onCandidateClick: (CandidateListUiModel.Candidate) -> Unit,
)
