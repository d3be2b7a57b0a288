/*
 * Reads the navigation arguments from the saved state and passes them once, at construction, to
 * ProfilePhotoUseCase. The result is exposed as uiState, tied to viewModelScope. Navigation
 * actions are delegated to ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.urlDecode
import androidx.lifecycle.SavedStateHandle

@HiltViewModel
class ProfilePhotoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    profilePhotoUseCase: ProfilePhotoUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val unitNumber: Long = savedStateHandle.require("UNIT_NUMBER")
    /**
     * The individual id arrives URL-encoded in the route and is decoded before use.
     */
    private val individualUuid: String = savedStateHandle.require<String>("INDIVIDUAL_UUID").urlDecode()
    /**
     * A missing TYPE argument falls back to HOUSEHOLD.
     */
    private val type: PhotoType = savedStateHandle["TYPE"] ?: PhotoType.HOUSEHOLD
    /**
     * This must stay below the three argument properties, because Kotlin runs property
     * initializers from top to bottom.
     */
    val uiState = profilePhotoUseCase(
        coroutineScope = viewModelScope,
        type = type,
        unitNumber = unitNumber,
        individualUuid = individualUuid,
    )
}
