// Stand-in for androidx.paging:paging-compose (LazyPagingItems, collectAsLazyPagingItems,
// itemKey), which the Maven registry does not serve: the items of the latest PagingData as Compose
// state; reading an item may load the next page.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {
    private var snapshot by mutableStateOf(emptyList<T>())
    private val presenter = PagingDataPresenter<T> { _, new -> snapshot = new }

    /**
     * Until the first PagingData arrives this reads all NotLoading(false), unlike Paging Compose,
     * which starts with refresh set to Loading.
     */
    var loadState: CombinedLoadStates by mutableStateOf(presenter.loadStates)
        private set

    init {
        presenter.onLoadStates = { loadState = it }
    }

    val itemCount: Int get() = snapshot.size

    operator fun get(index: Int): T? {
        presenter[index]
        return snapshot.getOrNull(index)
    }

    fun peek(index: Int): T? = snapshot.getOrNull(index)

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    internal suspend fun collect() = presenter.collectLatest(flow)
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collect() else withContext(context) { items.collect() }
    }
    return items
}

/** Key of the item at an index for a lazy list; the index itself while that item is not loaded. */
fun <T : Any> LazyPagingItems<T>.itemKey(key: ((item: T) -> Any)? = null): (index: Int) -> Any = { index ->
    val item = peek(index)
    if (key == null || item == null) index else key(item)
}
