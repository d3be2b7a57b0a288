/*
 * Combines a list of items with a set of selected ids into SelectableItems, flagging each item
 * whose getId result is in the set and counting the selected items. Both sources cache their
 * latest non-null value and trigger the same rebuild, so the output pairs the last list with the
 * last id set.
 */
package org.valnoria.ldstools.model.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import org.valnoria.mobile.ui.selection.SelectableItem
import org.valnoria.mobile.ui.selection.SelectableItems

class SelectableItemsLiveDataProvider<T, U>(
    itemsLiveData: LiveData<List<T>>,
    selectedIdsLiveData: LiveData<Set<U>>,
    val getId: (T) -> U
) {

    private val mediatorLiveData: MediatorLiveData<SelectableItems<T>> = MediatorLiveData()

    private var items: List<T> = emptyList()
    private var selectedIds: Set<U> = emptySet()

    init {
        mediatorLiveData.addSource(itemsLiveData) {
            // A null emission keeps the previously cached list but still rebuilds the result.
            if (it != null) {
                items = it
            }
            mapItems()
        }
        mediatorLiveData.addSource(selectedIdsLiveData) {
            if (it != null) {
                selectedIds = it
            }
            mapItems()
        }
    }

    val liveData: LiveData<SelectableItems<T>>
        get() = mediatorLiveData

    private fun mapItems() {
        val mappedItems = ArrayList<SelectableItem<T>>(items.size)
        var selectedCount = 0
        items.forEach { item ->
            val isSelected = selectedIds.contains(getId(item))
            if (isSelected)
                selectedCount ++
            mappedItems.add(SelectableItem(item, isSelected))
        }

        // Example: items A, B, C with ids {B, X} gives the flags false, true, false and a count of
        // 1, because X matches no item.
        mediatorLiveData.value = SelectableItems(mappedItems, selectedCount)
    }
}
