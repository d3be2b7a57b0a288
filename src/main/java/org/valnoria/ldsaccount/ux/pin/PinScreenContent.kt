/*
 * Turns caller arguments into a PinScreen call and adds two values read from the composition: the
 * window size of the host activity and a view model. The callbacks, profile block, padding, mode
 * and biometrics pass through unchanged.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.ui.window.WindowSize

@Composable
private fun PinScreenContent(
    userId: String?,
    pinMode: PinMode,
    biometrics: Biometrics,
    bottomButtonText: String?,
    onBottomButtonClick: () -> Unit,
    onSuccess: (PinMode) -> Unit,
    onBack: (PinMode) -> Unit,
    profileBlock: @Composable (Modifier) -> Unit,
    paddingValues: PaddingValues,
) {
    // A null userId reaches PinScreen as an empty string. The window size comes from the activity
    // that requireActivity resolves from LocalContext. viewModel() returns the instance scoped to
    // the current ViewModelStoreOwner, so recompositions reuse it.
    PinScreen(
        userId = userId.orEmpty(),
        pinMode = pinMode,
        biometrics = biometrics,
        bottomButtonText = bottomButtonText,
        onBottomButtonClick = onBottomButtonClick,
        onSuccess = onSuccess,
        onBack = onBack,
        profileBlock = profileBlock,
        windowSize = WindowSize.getWindowSize(LocalContext.current.requireActivity()),
        viewModel = viewModel(),
        paddingValues = paddingValues
    )
}
