/*
 * Holds the PIN screen's inputs (user id, PIN mode, biometrics) in three state flows. It passes
 * them, along with viewModelScope, to PinUiModelUseCase, which builds the UI model once when the
 * view model is created.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

class PinViewModel(application: Application) : AndroidViewModel(application) {

    private val userIdFlow = MutableStateFlow<String?>(null)
    private val pinModeFlow = MutableStateFlow(PinMode.NORMAL)
    private val biometricInfoFlow = MutableStateFlow<Biometrics?>(null)

    val pinUiModelUseCase = PinUiModelUseCase(application = application)
    private val uiModel = pinUiModelUseCase(viewModelScope, userIdFlow, pinModeFlow, biometricInfoFlow)

    /**
     * Each call overwrites all three flow values and returns the same model object built at
     * construction, so repeated calls never create a new model.
     */
    fun getUiModel(
        userId: String,
        pinMode: PinMode,
        biometrics: Biometrics,
    ): PinUiModel {
        userIdFlow.value = userId
        pinModeFlow.value = pinMode
        biometricInfoFlow.value = biometrics
        return uiModel
    }
}
