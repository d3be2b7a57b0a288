// Stand-in for androidx.room:room-paging (LimitOffsetPagingSource), which the Maven registry does not
// serve. Pages the query of a Room DAO with LIMIT/OFFSET (the key is the offset) and invalidates
// itself when one of the observed tables changes; the DAO's subclass turns the rows into items.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    constructor(supportSQLiteQuery: SupportSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        this(RoomSQLiteQuery.copyFrom(supportSQLiteQuery), db, *tables)

    // Held here because the tracker keeps it only weakly: it lives as long as this source.
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            // Applies changes not yet seen by the tracker, so a stale page is not returned.
            db.invalidationTracker.refreshVersionsSync()
            val offset = params.key ?: 0
            val limit = params.loadSize
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset",
                sourceQuery.argCount,
            )
            query.copyArgumentsFrom(sourceQuery)
            val data = try {
                db.query(query).use { convertRows(it) }
            } catch (e: Exception) {
                return@withContext LoadResult.Error(e)
            } finally {
                query.release()
            }
            if (invalid) return@withContext LoadResult.Invalid()
            // Unlike Room's own LimitOffsetPagingSource, which counts the query's rows and also
            // fills in itemsAfter, this stub runs no COUNT query and leaves itemsAfter undefined.
            LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0) null else maxOf(0, offset - limit),
                nextKey = if (data.size < limit) null else offset + data.size,
                itemsBefore = offset,
            )
        }

    /** Starts a reload half a load before the position the UI last read. */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override val jumpingSupported: Boolean get() = true

    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
