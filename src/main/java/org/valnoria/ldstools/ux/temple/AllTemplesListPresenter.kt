/*
 * Filters the temple list as the search text changes, builds rows with headers off the UI thread
 * and sends them to the view. init must run before onFilter or itemClicked, since view is
 * lateinit. Each new filter cancels the load still running, and unregister cancels every tracked
 * job.
 */
package org.valnoria.ldstools.ux.temple

import android.support.v4.util.Pair
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run
import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleView
import org.valnoria.ldstools.domain.simpletempleview.SimpleTempleViewManager
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class AllTemplesListPresenter(
	val analytics: Analytics,
	val simpleTempleViewManager: SimpleTempleViewManager,
	val cc: CoroutineContextProvider
) {

	private lateinit var view: AllTemplesListContract.View

	private val compositeJob = CompositeJob()

	fun init(view: AllTemplesListContract.View) {
		this.view = view
	}

	fun register() {
	}

	fun unregister() {
		compositeJob.cancelAndClearAll()
	}

	private var filterJob: Job? = null

	companion object {
		const val MIN_FILTER_SIZE = 3
	}

	fun onFilter(updatedFilterText: String) {
		val filterText = updatedFilterText.trim()

		view.updateSearchBarProperties(filterText.isEmpty())

		loadTemples(filterText)

		// Text shorter than three characters after trimming still filters the list but is not sent
		// to analytics.
		if (filterText.length >= MIN_FILTER_SIZE) {
			analytics.postEvent("Temple Search", Pair<String, Any>("Search Value", filterText))
		}
	}

	fun itemClicked(view: SimpleTempleView?) {
		view?.let {
			this.view.showTemple(it.id)
		}
	}

	private fun loadTemples(filterText: String) {

		// Only the latest filter's result should reach the view, so a load still running is
		// cancelled first.
		filterJob?.let {
			if (it.isActive) {
				it.cancel()
			}
		}
		filterJob = launch(cc.ui) {

			// The query and row building run on the common pool, and adding coroutineContext keeps
			// this block under the launching job.
			val templeList = run(coroutineContext + cc.commonPool) {

				val simpleTempleViewList = if (filterText.isEmpty())
					simpleTempleViewManager.findAllOrderByTempleName()
				else
					simpleTempleViewManager.findAllWithFilterOrderByTempleName(filterText)

				var headerId: Long? = null
				var headerText: CharSequence? = null
				val list = ArrayList<ListItemWithHeader<SimpleTempleView, CharSequence>>()
				simpleTempleViewList.forEach { templeView ->
					if (headerId != templeView.headerId) {
						// A header row is added each time headerId differs from the previous
						// item's. For example, ids 1, 1, 2 give header, item, item, header, item.
						// A null header text adds no row.
						headerId = templeView.headerId
						headerText = templeView.header
						headerText?.let {
							// header row
							val listItemWithHeader = ListItemWithHeader<SimpleTempleView, CharSequence>(null, headerText ?: "", 2)
							list.add(listItemWithHeader)
						}
					}
					val listItemWithHeader = ListItemWithHeader(templeView, headerText)
					list.add(listItemWithHeader)
				}
				list
			}

			view.showTempleList(templeList)

			if (templeList.isEmpty()) {
				view.showEmptyListMessage()
			}
		}.apply {
			// The job is also kept in compositeJob so that unregister can cancel it.
			this?.let {
				compositeJob.add(it)
			}
		}
	}
}
