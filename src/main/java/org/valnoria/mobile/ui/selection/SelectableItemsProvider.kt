/*
 * Combines a list flow with a state flow of selected ids, marking each item by whether
 * idSelector(item) is in the set and counting the marked ones. Every selection call replaces the
 * set, so flow re-emits with the latest items; nothing is emitted until itemsFlow has emitted
 * once. Matching goes by id, not identity, so an id selected before its item arrives shows as
 * selected once the item appears.
 */
package org.valnoria.mobile.ui.selection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Pairs a flow of items with a set of selected ids and emits each item with its selection state.
 * An exclusive provider keeps at most the one id selected last.
 */
class SelectableItemsProvider<T, U>(
    itemsFlow: Flow<List<T>>,
    private val isExclusive: Boolean = false,
    private val idSelector: (T) -> U,
) {
    /**
     * Starts empty; StateFlow ignores an assignment equal to the current set, so setting the same
     * ids again emits nothing new.
     */
    private val selectedIdsFlow = MutableStateFlow<Set<U>>(emptySet())

    /**
     * A snapshot read without suspending; it can hold ids whose items are not in the current list.
     */
    val selectedIds: Set<U>
        get() = selectedIdsFlow.value

    val flow: Flow<SelectableItems<T>> = combine(itemsFlow, selectedIdsFlow) { items, selectedIds ->
        var selectedCount = 0
        val selectableItems = items.map { item ->
            val selected = idSelector(item) in selectedIds
            // For example, items with ids 1, 2, 3 and selection {2, 9} give a count of 1, because
            // 9 matches no item.
            if (selected) selectedCount++
            SelectableItem(item, selected)
        }
        SelectableItems(selectableItems, selectedCount)
    }

    fun asFlow(): Flow<SelectableItems<T>> = flow

    fun setSelectedIds(ids: Collection<U>) {
        selectedIdsFlow.value = ids.toSet()
    }

    fun clearSelections() {
        selectedIdsFlow.value = emptySet()
    }

    fun toggleSelection(item: T) {
        val id = idSelector(item)
        // Flips the current state by reading the set first and then updating it.
        setSelectionById(id, id !in selectedIdsFlow.value)
    }

    fun setSelectionById(id: U, selected: Boolean) {
        selectedIdsFlow.update { ids ->
            when {
                // Exclusive mode replaces the whole set, e.g. {3} becomes {5} when 5 is selected;
                // deselecting only removes that id.
                selected && isExclusive -> setOf(id)
                selected -> ids + id
                else -> ids - id
            }
        }
    }
}
