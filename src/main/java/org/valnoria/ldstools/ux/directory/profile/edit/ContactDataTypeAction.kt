/*
 * Opens the bottom sheet for a chosen contact data type by storing the state that the use case
 * builds into the shared bottom sheet flow. The passed value goes in as optIn. The use case also
 * gets a callback that, when run, launches in the scope and schedules the individual worker for
 * this individual and unit, using the household taken from the latest contact info.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.repo.member.contact.ContactInfo

internal class ContactDataTypeAction(
    private val bottomSheetUiState: MutableStateFlow<VisibilityBottomSheetUiState?>,
    private val epuc: EditProfileUseCase,
    private val scope: CoroutineScope,
    private val individualFlow: StateFlow<ContactInfo?>,
    private val individualUuid: String,
    private val unitNumber: Long
) : (ContactDataType, Any?, Boolean) -> Unit {
    override fun invoke(contactDataType: ContactDataType, value: Any?, setIndividualDirtyFlag: Boolean) {
        bottomSheetUiState.value = epuc.getBottomSheetUiState(
            scope = scope,
            contactDataType = contactDataType,
            individualFlow = individualFlow,
            optIn = value,
            updateSciWorker = {
                scope.launch {
                    // Skips scheduling if no contact info is loaded when the callback runs,
                    // because the household id comes from it.
                    val mostRecentContactInfo = individualFlow.value ?: return@launch
                    epuc.scheduleIndividualWorker(
                        individualUuid = individualUuid,
                        householdUuid = mostRecentContactInfo.householdUuid,
                        unitNumber = unitNumber,
                        setIndividualDirtyFlag = setIndividualDirtyFlag
                    )
                }
            }
        )
    }
}
