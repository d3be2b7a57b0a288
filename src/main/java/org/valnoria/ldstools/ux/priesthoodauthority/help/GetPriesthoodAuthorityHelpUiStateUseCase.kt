/*
 * Builds help-screen state whose correction action navigates to the feedback route.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help

import javax.inject.Inject
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ux.feedback.FeedbackRoute

class GetPriesthoodAuthorityHelpUiStateUseCase @Inject constructor(
) {
    operator fun invoke(viewModelNav: ViewModelNav): PriesthoodAuthorityHelpUiState {
        return PriesthoodAuthorityHelpUiState(
            onRequestCorrectionClicked = {
                viewModelNav.navigate(FeedbackRoute.createRoute())
            },
        )
    }
}
