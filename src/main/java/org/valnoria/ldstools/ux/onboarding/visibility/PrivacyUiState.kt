/*
 * Holds the link, pager flag, on-behalf name flow and click callbacks that a privacy onboarding
 * screen reads.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import kotlinx.coroutines.flow.StateFlow

data class PrivacyUiState(
    val moroniLink: String,
    val isPartOfPager: Boolean,
    val inBehalfOfFlow: StateFlow<String?>,
    val onAcknowledgeClicked: () -> Unit,
    val onDeepLinkClicked: (url: String) -> Unit
)
