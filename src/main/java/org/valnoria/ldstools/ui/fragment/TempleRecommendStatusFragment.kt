/*
 * Shows one section of the temple recommend status report as a list with sticky headers. After the
 * activity is created, the arguments are bound, the recycler view gets the adapter and a sticky
 * layout manager, and the data is loaded. loadData reads the section's rows for the current unit
 * off the UI thread and inserts a header row wherever getHeaderId changes. It then passes that
 * list and a stake flag to the adapter on the UI thread. A unit change reruns loadData, and
 * getHeader and getHeaderId both choose their grouping from reportSection.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import com.brandongogetap.stickyheaders.StickyLayoutManager
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.api.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusView
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager
import org.valnoria.ldstools.domain.types.TempleRecommendStatus
import org.valnoria.ldstools.event.UnitChangedEvent
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.adapter.TempleRecommendStatusAdapter
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import pocketknife.BindArgument
import pocketknife.PocketKnife
import javax.inject.Inject

class TempleRecommendStatusFragment : BaseReportsFragment() {

    init {
        // Injection runs in the constructor, so the injected fields are set before any lifecycle
        // callback or the lazy adapter uses them.
        Injector.get().inject(this)
    }

    /**
     * Lateinit and filled by PocketKnife.bindArguments in onActivityCreated, so reading it earlier
     * throws.
     */
    @BindArgument
    lateinit var reportSection: TempleRecommendStatusSection

    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var stringUtil: StringUtil
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var templeRecommendStatusViewManager: TempleRecommendStatusViewManager
    @Inject lateinit var unitManager: LdsUnitManager

    /**
     * Lazy, so it is first built in setupRecyclerView, after injection and argument binding; a row
     * click opens that individual through internalIntents.
     */
    internal val adapter by lazy {
        TempleRecommendStatusAdapter(reportSection, dateUtil, stringUtil)
                .apply { setOnClick { internalIntents.showIndividual(activity, it) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PocketKnife.bindArguments(this)
        setupRecyclerView()
        loadData()
    }

    /**
     * The UI coroutine is handed to addJob; the list and the stake flag are computed on the common
     * pool and awaited back on the UI context.
     */
    private fun loadData() = addJob(launch(cc.ui) {
        val templeRecommendStatusViewList = async(coroutineContext + cc.commonPool) {
            val unit = unitManager.findByRowId(prefs.currentUnitId)
            val list = templeRecommendStatusViewManager.findAllBySection(unit, reportSection)
            val result = mutableListOf<ListItemWithHeader<TempleRecommendStatusView, String>>()
            // Starts as null, so the first item always gets a header; headers only group rows that
            // are adjacent in the manager's order.
            var headerId: Long? = null
            for (item in list) {
                // With ACTIVE and names Adams, Allen, Baker, this yields header A, Adams, Allen,
                // header B, Baker.
                val id = getHeaderId(item)
                if (headerId != id) {
                    headerId = id
                    // a header row is inserted whenever the header id changes
                    getHeader(item)?.apply { result.add(ListItemWithHeader(null, this, 2)) }
                }
                result.add(ListItemWithHeader(item))
            }
            result
        }

        // Started right after the list job, so both queries run at the same time.
        val isStake = async(coroutineContext + cc.commonPool) { unitManager.isStake(prefs.currentUnitId) }

        // Both awaits return the same finished list, so the empty text and the adapter agree.
        emptyText.setVisible(templeRecommendStatusViewList.await().isEmpty())
        adapter.setData(templeRecommendStatusViewList.await(), isStake.await())
    })

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = StickyLayoutManager(context, adapter as StickyHeaderHandler)
    }

    override fun onUnitChanged(event: UnitChangedEvent) {
        super.onUnitChanged(event)

        loadData()
    }

    internal fun getHeader(view: TempleRecommendStatusView): String {
        return when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE -> getFirstCharacter(view.individualName)
            TempleRecommendStatusSection.EXPIRING,
            TempleRecommendStatusSection.EXPIRED -> {
                var headerText = getString(view.statusDetail.stringResId)
                // Only EXPIRING adds the expiration month and year; EXPIRED shows the status
                // detail text alone.
                if (reportSection == TempleRecommendStatusSection.EXPIRING && view.expirationDate != null) {
                    headerText += " - " + view.expirationDate?.toString("MMMM yyyy")
                }

                headerText
            }
            TempleRecommendStatusSection.OTHER -> getOtherHeaderText(view.status)
        }
    }

    internal fun getHeaderId(view: TempleRecommendStatusView): Long {
        return when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE -> getFirstCharacter(view.individualName).hashCode().toLong()
            // Hashing the full header text starts a new group when the expiration month changes
            // even if the status detail is the same, whereas EXPIRED groups by status detail only.
            TempleRecommendStatusSection.EXPIRING -> getHeader(view).hashCode().toLong()
            TempleRecommendStatusSection.EXPIRED -> view.statusDetail.ordinal.toLong()
            TempleRecommendStatusSection.OTHER -> view.status.ordinal.toLong()
        }
    }

    /**
     * A null or blank name gives an empty string, so such rows share one header with empty text.
     */
    private fun getFirstCharacter(str: String?) = if (str == null || str.isBlank()) "" else str[0].toString().toUpperCase()

    private fun getOtherHeaderText(status: TempleRecommendStatus): String {
        return when (status) {
            TempleRecommendStatus.CANCELED -> getString(R.string.temple_recommend_status_cancelled)
            TempleRecommendStatus.LOST_OR_STOLEN -> getString(R.string.temple_recommend_status_lost_stolen)
            else -> ""
        }
    }

    companion object {

        private val ARG_REPORT_SECTION = "ARG_REPORT_SECTION"

        @JvmStatic
        fun newInstance(reportSection: TempleRecommendStatusSection): TempleRecommendStatusFragment {
            return TempleRecommendStatusFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_REPORT_SECTION, reportSection)
                }
            }
        }
    }
}
