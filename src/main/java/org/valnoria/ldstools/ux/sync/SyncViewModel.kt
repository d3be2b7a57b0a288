/*
 * Holds the sync screen's state, which SyncUiStateUseCase builds once in the view model's scope
 * from the saved state. The view model passes that use case three navigation callbacks. Each
 * callback acts on the Activity found behind the given Context, and if none is found nothing is
 * finished.
 */
package org.valnoria.ldstools.ux.sync

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.domain.sync.SyncUiStateUseCase
import org.valnoria.ldstools.ui.compose.getActivity
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.pin.InAppPinActivity

@HiltViewModel
class SyncViewModel @Inject constructor(
    syncUiStateUseCase: SyncUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The refresh flag is read from saved state once, at construction, and is false when the key
     * is absent.
     */
    val uiState = syncUiStateUseCase(
        coroutineScope = viewModelScope,
        savedStateHandle = savedStateHandle,
        refreshData = savedStateHandle[REFRESH_DATA] ?: false,
        navigateMainActivity = this::navigateMainActivity,
        navigatePinActivity = this::navigatePinActivity,
        finishAffinity = this::finishAffinity,
    )

    internal fun navigateMainActivity(context: Context) {
        context.startActivity(MainActivity.getIntent(context))
        // Finishing after the launch keeps the sync screen out of the back stack.
        context.getActivity()?.finish()
    }

    internal fun navigatePinActivity(context: Context) {
        context.startActivity(InAppPinActivity.getIntent(context, showDefaultActivity = true))
        context.getActivity()?.finish()
    }

    /**
     * Closes this activity and the activities below it in the task that share its affinity.
     */
    fun finishAffinity(context: Context) {
        context.getActivity()?.finishAffinity()
    }

    companion object {
        /**
         * Saved-state key for the refresh flag that is read above.
         */
        const val REFRESH_DATA = "REFRESH_DATA"
    }
}
