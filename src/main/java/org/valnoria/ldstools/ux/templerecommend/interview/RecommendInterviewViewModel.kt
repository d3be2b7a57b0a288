/*
 * Builds the screen's UI state once by handing the use case this ViewModel's coroutine scope and
 * its link handler, then turns clicked links into navigation events.
 */
package org.valnoria.ldstools.ux.templerecommend.interview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl

@HiltViewModel
internal class RecommendInterviewViewModel @Inject constructor(
    templeRecommendStatusUseCase: GetRecommendInterviewUiStateUseCase,
    private val externalIntents: ExternalIntents,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    /**
     * Created once at construction, so any collection the use case starts in viewModelScope ends
     * when the ViewModel is cleared.
     */
    val uiState =
        templeRecommendStatusUseCase(viewModelScope, ::onLinkClicked)

    private fun onLinkClicked(link: String) {
        // A link with no intent (getUrlIntent returns null) is silently ignored.
        externalIntents.getUrlIntent(link)?.let { navigate(it, null, false) }
    }
}
