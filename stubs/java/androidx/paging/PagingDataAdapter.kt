// Stand-in for androidx.paging:paging-runtime (PagingDataAdapter), which the Maven registry does not
// serve: a RecyclerView adapter over the items of the submitted PagingData, diffed with the given
// callback.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    /**
     * The diff is calculated on whatever thread delivers the page, and the list never holds
     * placeholders, unlike Paging, which diffs on a background dispatcher and can count
     * placeholders in getItemCount.
     */
    private val presenter = PagingDataPresenter<T> { old, new ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], new[n])
        }).dispatchUpdatesTo(this)
    }
    private var lifecycleJob: Job? = null

    /** Shows [pagingData] until the next one is submitted; suspends while it is shown. */
    suspend fun submitData(pagingData: PagingData<T>) {
        lifecycleJob?.cancel()
        presenter.collectFrom(pagingData)
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycleJob?.cancel()
        lifecycleJob = lifecycle.coroutineScope.launch { presenter.collectFrom(pagingData) }
    }

    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    val loadStateFlow: Flow<CombinedLoadStates> get() = presenter.loadStateFlow

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.items.size
}
