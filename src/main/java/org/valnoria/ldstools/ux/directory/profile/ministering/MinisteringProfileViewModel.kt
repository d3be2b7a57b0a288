/*
 * Builds the ministering profile UI state once, through the injected use case, from the uuid and
 * unit number in saved state, and routes navigation requests to the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.ministering.MinisteringProfileUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState

@HiltViewModel
class MinisteringProfileViewModel @Inject constructor(
    ministeringProfileUseCase: MinisteringProfileUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Both saved-state properties are declared before uiState because property initializers run
     * top to bottom and uiState reads them while it is built.
     */
    val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")

    /**
     * Passing viewModelScope ties whatever the use case launches to this ViewModel's lifetime.
     */
    val uiState = ministeringProfileUseCase(viewModelScope, individualUuid, unitNumber) { navigate(it) }
}
