/*
 * Runs a three-step flow for assigning a category to one categorized amount of an expense: pick an
 * existing category, pick a parent category, or create a subcategory under a parent. Each step has
 * one prebuilt UI state object, and updateUiState publishes one of them through uiStateFlow, from
 * which the title, subtitle and app-bar actions are derived. searchTextFlow is shared, serving as
 * the search filter on the first step and as the new subcategory's name on the last. A successful
 * repository call pops the back stack.
 */
package org.valnoria.ldstools.ux.finance.expenses.category

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.finance.entities.category.FinanceCategory
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ExpenseCategoriesViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val expenseId: String by savedStateHandle.requireSavedState("expenseId")
    private val categorizeAmountId: String by savedStateHandle.requireSavedState("categorizedAmountId")

    /**
     * The search box and the subcategory name field both edit this, so text typed in one step
     * shows up in the other.
     */
    private val searchTextFlow = MutableStateFlow("")

    /**
     * flatMapLatest drops the repository flow for the previous text on every change, so the list
     * always matches the latest search. The callbacks refer to fields declared further down, which
     * only matters when they run.
     */
    private val selectCategoryUiState = SelectCategoryUiState(
        categoriesFlow = searchTextFlow
            .flatMapLatest { expenseRepository.getCategoriesForExpenseFlow(expenseId, it) }
            .stateInDefault(viewModelScope, listOf()),
        searchTextFlow = searchTextFlow.asStateFlow(),
        onSearchTextChanged = { searchTextFlow.value = it },
        onCategoryClicked = { category -> updateCategory(category) },
        onCreateSubcategoryClicked = {
            setFromCreateSubcategoryFlag()
            updateUiState(UiState.SELECT_PARENT_CATEGORY)
        },
    )

    /**
     * This is a var because setFromCreateSubcategoryFlag swaps in copies. A parent with positions
     * preselects them, for example [3, 5], while a parent with none keeps the earlier selection.
     * The flag is cleared after switching steps.
     */
    private var selectParentCategoryUiState = SelectParentCategoryUiState(
        parentCategoriesFlow = expenseRepository.getParentCategoriesForExpenseFlow(expenseId)
            .stateInDefault(viewModelScope, listOf()),
        onParentCategoryClicked = { category ->
            parentCategoryFlow.value = category
            category.positionGroups?.positions
                ?.takeIf { it.isNotEmpty() }
                ?.let { selectedPositionGroupsFlow.value = it }
            updateUiState(UiState.CREATE_SUBCATEGORY)
            setFromCreateSubcategoryFlag()
        },
        fromCreateSubcategory = false,
    )

    private val parentCategoryFlow = MutableStateFlow<FinanceCategory?>(null)

    private val accountPositionGroupsFlow = expenseRepository.getPositionGroupsForExpenseFlow(expenseId)
    /**
     * Holds the checked position-group ids, which are sent as positions on creation.
     */
    private val selectedPositionGroupsFlow = MutableStateFlow(listOf<Long>())

    // Position groups can only be chosen when the parent category has none of its own
    private val permissionsFlow = combine(
        accountPositionGroupsFlow,
        parentCategoryFlow,
        selectedPositionGroupsFlow,
    ) { positionGroups, category, selectedIds ->
        val categoryPositions = category?.positionGroups?.positions ?: listOf()
        // With account groups 1, 3 and 5 and a parent holding [3, 5], all three rows are disabled
        // and 3 and 5 are checked. With a parent that has no positions, the rows are enabled and
        // show the user's own picks.
        positionGroups.map {
            SubcategoryPermission(
                id = it.id,
                name = it.name,
                enabled = categoryPositions.isEmpty(),
                checked = selectedIds.contains(it.id),
            )
        }
    }
        .stateInDefault(viewModelScope, listOf())

    /**
     * Changing the parent sets the flag to true so that Up from the parent picker comes back here.
     * Toggling works on a toMutableList copy, so the flow receives a new list.
     */
    private val createSubcategoryUiState = CreateSubcategoryUiState(
        parentCategoryFlow = parentCategoryFlow.asStateFlow(),
        nameFlow = searchTextFlow.asStateFlow(),
        onNameChange = { searchTextFlow.value = it },
        onChangeParentCategoryClicked = {
            setFromCreateSubcategoryFlag(true)
            updateUiState(UiState.SELECT_PARENT_CATEGORY)
        },
        permissions = permissionsFlow,
        onPermissionClicked = { positionGroup ->
            selectedPositionGroupsFlow.update { it.toMutableList().toggle(positionGroup.id) }
        },
    )

    private val _uiStateFlow = MutableStateFlow<CategoriesUiState>(selectCategoryUiState)
    val uiStateFlow = _uiStateFlow.asStateFlow()

    val menuActionsFlow: StateFlow<List<AppBarMenuItem>> = combine(
        uiStateFlow,
        searchTextFlow,
        parentCategoryFlow,
    ) { uiState, searchText, parentCategory ->
        buildList {
            // The Done action exists only when there is a non-blank name and a chosen parent, so
            // createSubcategory is never offered without them.
            if (uiState is CreateSubcategoryUiState && searchText.isNotBlank() && parentCategory != null) {
                add(
                    AppBarMenuItem.Icon(
                        imageVector = Icons.Filled.Done,
                        text = { stringResource(R.string.create) },
                        action = { createSubcategory() },
                    )
                )
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    val titleFlow = uiStateFlow
        .mapLatest {
            // Both the parent picker and the create step use the new-subcategory title.
            if (it is SelectCategoryUiState) R.string.select_category
            else R.string.new_subcategory
        }
        .stateInDefault(viewModelScope, R.string.select_category)

    val subtitleFlow = uiStateFlow
        .mapLatest {
            // Shows the pending name, or null when it is blank. The text is read once for each
            // state change, so later edits don't show until the state changes again.
            if (it is SelectParentCategoryUiState) {
                searchTextFlow.value.nullIfBlank()
            } else null
        }
        .stateInDefault(viewModelScope, null)

    fun onUpClicked() {
        when (uiStateFlow.value) {
            is SelectCategoryUiState -> navigateUp()
            is SelectParentCategoryUiState -> {
                when {
                    // The parent picker returns to the create step only when it was opened from
                    // there, and the flag is cleared on the way.
                    selectParentCategoryUiState.fromCreateSubcategory -> {
                        updateUiState(UiState.CREATE_SUBCATEGORY)
                        setFromCreateSubcategoryFlag()
                    }

                    else -> updateUiState(UiState.SELECT_CATEGORY)
                }
            }

            is CreateSubcategoryUiState -> {
                // The name stays in searchTextFlow and becomes the search filter again.
                updateUiState(UiState.SELECT_CATEGORY)
            }
        }
    }

    private fun createSubcategory() {
        // The Deferred is obtained before launching, so the coroutine only awaits it.
        val deferred = expenseRepository.createSubcategoryAsync(
            expenseId = expenseId,
            categorizeAmountId = categorizeAmountId,
            name = searchTextFlow.value,
            category = parentCategoryFlow.value,
            positions = selectedPositionGroupsFlow.value,
        )
        viewModelScope.launch {
            try {
                deferred.await()
            } catch (e: CancellationException) {
                // It is rethrown so that cancellation of viewModelScope still propagates.
                throw e
            } catch (e: Exception) {
                // Any other failure ends quietly, with no analytics event and no navigation, and
                // the user stays on the create step.
                return@launch
            }
            analytics.logEvent("Subcategory Created")
            popBackStack()
        }
    }

    private fun updateCategory(category: DisplayFinanceCategory) {
        val deferred = expenseRepository.updateCategoryAsync(
            expenseId = expenseId,
            categorizedAmountId = categorizeAmountId,
            categoryId = category.id,
            categoryUnitNumber = category.unitNumber,
        )
        viewModelScope.launch {
            try {
                deferred.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // Navigation happens only after the update succeeds.
            popBackStack()
        }
    }

    /**
     * For the parent picker, this publishes the copy that is current at call time, so the flag
     * must be set before calling.
     */
    private fun updateUiState(uiState: UiState) {
        _uiStateFlow.value = when (uiState) {
            UiState.SELECT_CATEGORY -> selectCategoryUiState
            UiState.SELECT_PARENT_CATEGORY -> selectParentCategoryUiState
            UiState.CREATE_SUBCATEGORY -> createSubcategoryUiState
        }
    }

    private fun setFromCreateSubcategoryFlag(fromCreateSubcategory: Boolean = false) {
        // Only the field is replaced, and a state already in uiStateFlow keeps its old flag.
        // Calling with no argument clears the flag.
        selectParentCategoryUiState = selectParentCategoryUiState.copy(fromCreateSubcategory = fromCreateSubcategory)
    }

    /**
     * These are the step keys that updateUiState maps to the held UI state objects.
     */
    private enum class UiState {
        SELECT_CATEGORY,
        SELECT_PARENT_CATEGORY,
        CREATE_SUBCATEGORY,
    }
}
