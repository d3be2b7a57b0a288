/*
 * Holds a contact profile's display state as separate StateFlows, so each section can be observed
 * and updated on its own.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import kotlinx.coroutines.flow.StateFlow

/**
 * Nullable flows may emit null, so collectors must handle a missing section.
 */
data class IndividualContactUiState(
    val isPrivateFlow: StateFlow<Boolean>,
    val photo: StateFlow<PhotoUiModel?>,
    val contactInfo: StateFlow<ContactInfoUiModel?>,
    val shortcuts: StateFlow<List<ContactShortcutUiModel>>,
    val unitName: StateFlow<String?>,
    val address: StateFlow<AddressUiModel?>,
    val lists: StateFlow<ListsUiModel?>,
)
