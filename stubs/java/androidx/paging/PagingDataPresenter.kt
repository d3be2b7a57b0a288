// Stand-in for androidx.paging:paging-runtime / paging-compose internals, which the Maven registry
// does not serve: holds the items of the current PagingData for the UI and tells the loader how
// close to the end the UI reads.
package androidx.paging

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class PagingDataPresenter<T : Any>(private val onChanged: (old: List<T>, new: List<T>) -> Unit) {
    var items: List<T> = emptyList()
        private set
    val loadStateFlow = MutableStateFlow(CombinedLoadStates.IDLE)
    val loadStates: CombinedLoadStates get() = loadStateFlow.value
    private var handle: PagingHandle? = null
    var onLoadStates: (CombinedLoadStates) -> Unit = {}

    /** Shows [data] from its first page on; returns when a newer PagingData replaces it (cancel). */
    suspend fun collectFrom(data: PagingData<T>) = coroutineScope {
        handle = data.handle
        var fresh = true
        data.handle?.let { h -> launch { h.loadStates.collect { loadStateFlow.value = it; onLoadStates(it) } } }
            ?: run { loadStateFlow.value = CombinedLoadStates.COMPLETE; onLoadStates(loadStates) }
        data.events.collect { page ->
            val old = items
            items = if (fresh) page.items else old + page.items
            fresh = false
            onChanged(old, items)
        }
    }

    suspend fun collectLatest(flow: kotlinx.coroutines.flow.Flow<PagingData<T>>) = flow.collectLatest { collectFrom(it) }

    /** The item at [index]; reading it may start loading the next page. */
    operator fun get(index: Int): T? {
        handle?.accessed(items.size - 1 - index)
        return items.getOrNull(index)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun retry() { handle?.retry() }

    fun refresh() { handle?.refresh() }
}
