/*
 * Reads the phone number, unit number and individual uuid from navigation arguments and hands
 * them, with its scope and a navigate-up callback, to EditPhoneUseCase to build the screen state.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.decodeArg
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ui.nav.ViewModelNavigator
import org.valnoria.mobile.navigation.RouteUtil

@HiltViewModel
class EditPhoneViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    editPhoneUseCase: EditPhoneUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val phoneNumber = RouteUtil.decodeArg(savedStateHandle.get<String>("phoneNumber")).toString()
    private val unitNumber = savedStateHandle.require<Long>("unitNumber")
    private val individualUuid = savedStateHandle.require<String>("individualUuid")

    /**
     * Kotlin initializes properties top to bottom, so the three argument properties above must
     * stay declared before this call; the use case runs in viewModelScope, tied to this view
     * model's life.
     */
    val uiState = editPhoneUseCase(
        coroutineScope = viewModelScope,
        unitNumber = unitNumber,
        phoneNumber = phoneNumber,
        individualUuid = individualUuid,
        navigateUp = { navigateUp() },
    )
}
