/*
 * Builds the state and callbacks for the class and quorum attendance filter bottom sheet. Each
 * call to invoke creates its own MutableStateFlows: selectedOrg is the organization being browsed,
 * and selectedOrgUuidFlow is the filter that has been applied. Whenever selectedOrg changes, the
 * title, filter type and class list are re-read from the repository, then combined into the list
 * rows the UI shows. The callbacks change those shared flows, so the UI moves into an
 * organization, back out of it, or applies a selection and closes the sheet.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.model.repository.attendance.classquorum.OrgFilterType
import org.valnoria.ldstools.repo.member.classquorumattendance.OrgFilter
import org.valnoria.mobile.ext.stateInDefault

class ClassQuorumAttendanceFilterUseCase @Inject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
) {

    /**
     * State lives only in this call's locals, and the collector launched below runs as long as
     * coroutineScope does.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        hideBottomSheet: () -> Unit,
    ): ClassQuorumAttendanceBottomSheetStates.Filter {
        // The applied selection, exposed to the UI, where null means no filter. It is kept apart
        // from selectedOrg so that browsing does not change what is applied.
        val selectedOrgUuidFlow = MutableStateFlow<String?>(null)
        val selectedOrg = MutableStateFlow<String?>(null)
        // True at the top level, where the nav icon closes the sheet. It is set false after moving
        // into an organization, so the icon then goes back.
        val useCloseIconFlow = MutableStateFlow(true)

        val classFilterTitle: StateFlow<String?> =
            selectedOrg.flatMapLatest {
                classQuorumAttendanceRepository.getClassFilterTitleFlow(it)
            }.stateInDefault(coroutineScope, null)

        val orgFilterType: StateFlow<OrgFilterType?> =
            selectedOrg.flatMapLatest {
                classQuorumAttendanceRepository.getOrgFilterTypeFlow(it)
            }.stateInDefault(coroutineScope, null)

        val classFilters: StateFlow<List<OrgFilter>?> =
            selectedOrg.flatMapLatest {
                classQuorumAttendanceRepository.getClassFiltersFlow(it)
            }.stateInDefault(coroutineScope, null)

        // Emits an empty list until both inputs are non-null. For example, filters A, B and C with
        // a type present become [AllClasses, A, B, C].
        val filterValues: StateFlow<List<FilterUiModel>> =
            combine(orgFilterType, classFilters) { orgFilterType, classFilters ->
                if (classFilters == null || orgFilterType == null) return@combine emptyList()
                classFilters
                    .map<OrgFilter, FilterUiModel> {
                        FilterUiModel.Filter(it)
                    }
                    .toMutableList()
                    .apply {
                        add(0, FilterUiModel.AllClasses(title = orgFilterType.allClassesTitle))
                    }
            }.stateInDefault(coroutineScope, emptyList())

        // Reset the selection when no class list is available
        coroutineScope.launch {
            classFilters.collectLatest { classFilters ->
                val isSelectedInList = classFilters?.any { it.uuid == selectedOrgUuidFlow.value }
                if (selectedOrgUuidFlow.value != null && isSelectedInList == null) {
                    selectedOrgUuidFlow.value = null
                    selectedOrg.value = null
                }
            }
        }

        return ClassQuorumAttendanceBottomSheetStates.Filter(
            titleFlow = classFilterTitle,
            useCloseIconFlow = useCloseIconFlow,
            filterValuesFlow = filterValues,
            selectedOrgUuidFlow = selectedOrgUuidFlow,
            updateFilter = { uuid, isFilterChange ->
                updateFilter(
                    selectedOrgUuidFlow,
                    hideBottomSheet,
                    useCloseIconFlow,
                    selectedOrg,
                    uuid,
                    isFilterChange
                )
            },
            onNavIconClicked = { onFilterNavIconClicked(selectedOrg, hideBottomSheet, useCloseIconFlow) },
            onAllClassesClicked = {
                onAllClassesClicked(
                    selectedOrg,
                    hideBottomSheet,
                    selectedOrgUuidFlow,
                    useCloseIconFlow,
                )
            },
        )
    }

    private fun updateFilter(
        selectedOrgUuidFlow: MutableStateFlow<String?>,
        hideBottomSheet: () -> Unit,
        useCloseIconFlow: MutableStateFlow<Boolean>,
        selectedOrg: MutableStateFlow<String?>,
        uuid: String?,
        isFilterChange: Boolean,
    ) {
        // isFilterChange is checked first, so an apply call never moves into an organization. A
        // null uuid without a change does nothing.
        when {
            isFilterChange -> {
                selectedOrgUuidFlow.value = uuid
                hideBottomSheet()
            }

            uuid != null -> {
                useCloseIconFlow.value = false
                selectedOrg.value = uuid
            }
        }
    }

    private fun onFilterNavIconClicked(
        selectedOrg: MutableStateFlow<String?>,
        hideBottomSheet: () -> Unit,
        useCloseIconFlow: MutableStateFlow<Boolean>,
    ) {
        // At the top level this closes the sheet. Inside an organization it returns to the top
        // level and restores the close icon.
        if (selectedOrg.value == null) {
            hideBottomSheet()
        } else {
            selectedOrg.value = null
            useCloseIconFlow.value = true
        }
    }

    private fun onAllClassesClicked(
        selectedOrg: MutableStateFlow<String?>,
        hideBottomSheet: () -> Unit,
        selectedOrgUuidFlow: MutableStateFlow<String?>,
        useCloseIconFlow: MutableStateFlow<Boolean>,
    ) {
        // Applies the organization being browsed as the filter. Browsing "x" sets
        // selectedOrgUuidFlow to "x", while at the top level it sets null, which means all
        // classes.
        updateFilter(
            selectedOrgUuidFlow = selectedOrgUuidFlow,
            hideBottomSheet = hideBottomSheet,
            useCloseIconFlow = useCloseIconFlow,
            selectedOrg = selectedOrg,
            uuid = selectedOrg.value,
            isFilterChange = true,
        )

        hideBottomSheet()
    }
}
