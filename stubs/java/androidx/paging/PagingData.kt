// Stand-in for androidx.paging:paging-common (PagingData, Pager, map/filter/insertSeparators,
// cachedIn), which the Maven registry does not serve. A Pager loads pages from its PagingSource as
// the UI reads near the end of what is loaded, and starts a new generation when the source is
// invalidated; the transforms run page by page.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** One loaded page as it reaches the UI; [end] is set on the last one. */
internal class PageEvent<T : Any>(val items: List<T>, val end: Boolean)

/** What the UI side tells the loader of a generation. */
internal interface PagingHandle {
    val loadStates: StateFlow<CombinedLoadStates>
    fun accessed(distanceFromEnd: Int)
    fun retry()
    fun refresh()
}

class PagingData<T : Any> internal constructor(
    internal val events: Flow<PageEvent<T>>,
    internal val handle: PagingHandle?,
) {
    companion object {
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = from(emptyList())

        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(flow { emit(PageEvent(data, end = true)) }, null)
    }
}

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(events.map { page -> PageEvent(page.items.map { transform(it) }, page.end) }, handle)

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData(events.map { page -> PageEvent(page.items.filter { predicate(it) }, page.end) }, handle)

/**
 * Calls [generator] between each two neighbouring items, before the first (null, first) and, once
 * the last page is in, after the last (last, null); a non-null result is inserted there.
 */
fun <T : R, R : Any> PagingData<T>.insertSeparators(generator: suspend (T?, T?) -> R?): PagingData<R> =
    PagingData(flow {
        var last: T? = null
        events.collect { page ->
            val out = ArrayList<R>(page.items.size * 2)
            for (item in page.items) {
                generator(last, item)?.let { out.add(it) }
                out.add(item)
                last = item
            }
            if (page.end && last != null) generator(last, null)?.let { out.add(it) }
            emit(PageEvent(out, page.end))
        }
    }, handle)

/**
 * Keeps the pages of the latest PagingData in [scope], so that collectors that come later (a new
 * screen after rotation) get what is already loaded instead of a fresh load.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> {
    var previous: Job? = null
    return map { data ->
        previous?.cancel()
        val pages = MutableStateFlow<List<PageEvent<T>>>(emptyList())
        previous = scope.launch { data.events.collect { pages.value = pages.value + it } }
        PagingData(flow {
            var sent = 0
            pages.collect { list -> while (sent < list.size) emit(list[sent++]) }
        }, data.handle)
    }.shareIn(scope, SharingStarted.Lazily, 1)
}

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    /** Each collector gets its own generations: one PagingData per PagingSource made. */
    val flow: Flow<PagingData<Value>> = channelFlow {
        var keepLoaded = 0
        while (true) {
            val source = pagingSourceFactory()
            val invalidated = CompletableDeferred<Unit>()
            source.registerInvalidatedCallback { invalidated.complete(Unit) }
            val fetcher = Fetcher(source, this, keepLoaded)
            send(PagingData(fetcher.events, fetcher))
            invalidated.await()
            // Each new generation starts again from initialKey, loading at least as many items as
            // were loaded, and getRefreshKey is never called, unlike Paging, which reloads around
            // the key getRefreshKey gives.
            keepLoaded = fetcher.loadedCount
            fetcher.job.cancel()
        }
    }

    /** Loads the pages of one generation, forward from [initialKey]. */
    private inner class Fetcher(
        private val source: PagingSource<Key, Value>,
        scope: CoroutineScope,
        keepLoaded: Int,
    ) : PagingHandle {
        private val pages = MutableStateFlow<List<PageEvent<Value>>>(emptyList())
        private val lock = Mutex()
        private var nextKey: Key? = null
        private var failed: PagingSource.LoadParams<Key>? = null
        val job = Job(scope.coroutineContext[Job])
        private val fetchScope = CoroutineScope(scope.coroutineContext + job)
        override val loadStates = MutableStateFlow(CombinedLoadStates.IDLE)
        @Volatile var loadedCount = 0

        /**
         * Every collector gets all pages loaded so far and then the new ones, unlike Paging, where
         * collecting a PagingData from a Pager a second time throws IllegalStateException.
         */
        val events: Flow<PageEvent<Value>> = flow {
            var sent = 0
            pages.collect { list -> while (sent < list.size) emit(list[sent++]) }
        }

        init {
            // After an invalidation the new generation loads at least as much as was shown, so the
            // list keeps its length and scroll position.
            val size = maxOf(config.initialLoadSize, keepLoaded)
            launchLoad(PagingSource.LoadParams.Refresh(initialKey, size, config.enablePlaceholders))
        }

        /**
         * Only refresh and append loads are ever made, and maxSize is ignored, so no page is
         * dropped, unlike Paging, which also prepends from prevKey and drops pages beyond maxSize.
         */
        private fun launchLoad(params: PagingSource.LoadParams<Key>) {
            fetchScope.launch {
                lock.withLock {
                    if (params is PagingSource.LoadParams.Append && params.key != nextKey) return@withLock
                    val refresh = params is PagingSource.LoadParams.Refresh
                    loadStates.value = if (refresh) loadStates.value.copy(refresh = LoadState.Loading)
                    else loadStates.value.copy(append = LoadState.Loading)
                    when (val result = source.load(params)) {
                        is PagingSource.LoadResult.Page -> {
                            failed = null
                            loadedCount += result.data.size
                            nextKey = result.nextKey
                            val end = result.nextKey == null
                            pages.value = pages.value + PageEvent(result.data, end)
                            loadStates.value = if (refresh) {
                                CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(result.prevKey == null), LoadState.NotLoading(end))
                            } else {
                                loadStates.value.copy(append = LoadState.NotLoading(end))
                            }
                        }
                        is PagingSource.LoadResult.Error -> {
                            failed = params
                            loadStates.value = if (refresh) loadStates.value.copy(refresh = LoadState.Error(result.throwable))
                            else loadStates.value.copy(append = LoadState.Error(result.throwable))
                        }
                        is PagingSource.LoadResult.Invalid -> source.invalidate()
                    }
                }
            }
        }

        override fun accessed(distanceFromEnd: Int) {
            val key = nextKey ?: return
            if (distanceFromEnd < config.prefetchDistance && !lock.isLocked && failed == null) {
                launchLoad(PagingSource.LoadParams.Append(key, config.pageSize, config.enablePlaceholders))
            }
        }

        override fun retry() {
            failed?.let { failed = null; launchLoad(it) }
        }

        override fun refresh() = source.invalidate()
    }
}
