/*
 * Shows one temple's ordinance schedule for a single day in a list. In onActivityCreated, the
 * arguments built by newInstance are bound first, and any saved state is then restored over them.
 * onStart and refresh both call loadData, which queries temple details, endowments, baptisms and
 * the day's ordinance count concurrently and passes the combined result to TempleScheduleAdapter.
 * The schedule type and language decide which queries run, and refresh reloads only when one of
 * them changes. Each load cancels the one before it, and a load that has been cancelled skips the
 * adapter update.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import javax.inject.Inject

import kotlin.coroutines.experimental.CoroutineContext

import kotlinx.android.synthetic.main.fragment_recycler.view.*
import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.joda.time.DateTime
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.domain.templeordinanceschedule.TempleOrdinanceScheduleManager
import org.valnoria.ldstools.ui.adapter.TempleScheduleAdapter
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment

import pocketknife.BindArgument
import pocketknife.NotRequired
import pocketknife.PocketKnife
import pocketknife.SaveState

class TempleScheduleFragment : LDSToolsFragment() {

    /**
     * Read only from the arguments and never saved with state, so it is bound again from the
     * arguments each time onActivityCreated runs.
     */
    @BindArgument
    var templeId = 0L

    @BindArgument
    @SaveState
    var dayInMillis = 0L

    @BindArgument
    @SaveState
    lateinit var templeOrdinanceScheduleType: TempleOrdinanceScheduleType

    /**
     * Optional. newInstance leaves it out when it is null, so binding leaves the field null. A
     * null language also turns off the endowment fallback in findEndowments.
     */
    @BindArgument
    @NotRequired
    @SaveState
    var templeLanguage: LDSLanguage? = null

    @Inject
    lateinit var templeDetailsManager: TempleDetailsManager

    @Inject
    lateinit var templeOrdinanceScheduleManager: TempleOrdinanceScheduleManager

    /**
     * Created once with the fragment and attached to the list in setupRecyclerView. Each load
     * replaces its data through setTempleData.
     */
    private var adapter = TempleScheduleAdapter()

    /**
     * Holds the latest load so that the next loadData can cancel it.
     */
    private var loadJob: Job? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler
    }

    /**
     * Injection runs at construction, so both managers are set before any lifecycle method reaches
     * loadData.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are bound first and saved state is restored after them. Values changed by
        // refresh, such as type and language, therefore win over the original arguments after
        // recreation.
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the schedule.
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PocketKnife.saveInstanceState(this, outState)
    }

    private fun setupRecyclerView() {
        view.recycler_view.adapter = adapter
        view.recycler_view.layoutManager = LinearLayoutManager(context)
        view.recycler_view.isVerticalScrollBarEnabled = false
    }

    // With a language chosen and nothing on the selected date, fall back to the following endowment sessions
    private suspend fun findEndowments(context: CoroutineContext, time: DateTime, language: LDSLanguage?): List<TempleOrdinanceSchedule> {
        return run(context + cc.commonPool) {
            val endowments = templeOrdinanceScheduleManager.findEndowmentEventsForSelectedDate(templeId, time, language)
            when {
                // Without a language, the date's results are returned as they are, even when
                // empty. The after-date query runs only when a language is chosen.
                language == null -> endowments
                endowments.isNotEmpty() -> endowments
                else -> templeOrdinanceScheduleManager.findEndowmentEventsAfterSelectedDate(templeId, time, language)
            }
        }
    }

    private suspend fun findBaptisms(context: CoroutineContext, time: DateTime): List<TempleOrdinanceSchedule> {
        return run(context + cc.commonPool) {
            templeOrdinanceScheduleManager.findBaptismEventsForSelectedDate(templeId, time)
        }
    }

    /**
     * Bundles the four query results so they leave the background block as a single value.
     */
    private class TempleSchedules(val templeDetails: TempleDetails?,
                                  val endowmentSchedule: List<TempleOrdinanceSchedule>,
                                  val baptismSchedule: List<TempleOrdinanceSchedule>,
                                  private val ordinanceCount: Long?) {

        /**
         * A null or zero count means the temple is unavailable. For example, null gives false, 0
         * gives false and 3 gives true.
         */
        fun isTempleAvailable(): Boolean {
            return ordinanceCount != null && ordinanceCount > 0
        }
    }

    private fun loadData() {
        loadJob?.cancel()
        val job = launch(cc.ui) {
            // Built from dayInMillis when the load is launched, so every query and the adapter use
            // the day as it was at that moment.
            val dayInPastOrPresent = DateTime(dayInMillis)

            val results = run(coroutineContext + cc.commonPool) {
                val endowments: Deferred<List<TempleOrdinanceSchedule>>
                val baptisms: Deferred<List<TempleOrdinanceSchedule>>

                // Each branch starts both deferreds and uses an empty list for any type that is
                // not shown. BAPTISM runs only the baptism query, ALL runs both, and any other
                // type runs neither.
                when (templeOrdinanceScheduleType) {
                    TempleOrdinanceScheduleType.ENDOWMENT -> {
                        endowments = async(coroutineContext + cc.commonPool) { findEndowments(coroutineContext, dayInPastOrPresent, templeLanguage) }
                        baptisms = async(coroutineContext + cc.commonPool) { listOf<TempleOrdinanceSchedule>() }
                    }
                    TempleOrdinanceScheduleType.BAPTISM -> {
                        endowments = async(coroutineContext + cc.commonPool) { listOf<TempleOrdinanceSchedule>() }
                        baptisms = async(coroutineContext + cc.commonPool) { findBaptisms(coroutineContext, dayInPastOrPresent) }
                    }
                    TempleOrdinanceScheduleType.ALL -> {
                        endowments = async(coroutineContext + cc.commonPool) { findEndowments(coroutineContext, dayInPastOrPresent, templeLanguage) }
                        baptisms = async(coroutineContext + cc.commonPool) { findBaptisms(coroutineContext, dayInPastOrPresent) }
                    }
                    else -> {
                        endowments = async(coroutineContext + cc.commonPool) { listOf<TempleOrdinanceSchedule>() }
                        baptisms = async(coroutineContext + cc.commonPool) { listOf<TempleOrdinanceSchedule>() }
                    }
                }

                // These two queries run whatever the type, alongside the schedule queries.
                // Awaiting all four below means the block waits for the slowest of them.
                val ordinanceCount = async(coroutineContext + cc.commonPool) { templeOrdinanceScheduleManager.findCount(templeId, dayInPastOrPresent) }
                val templeDetails = async(coroutineContext + cc.commonPool) { templeDetailsManager.findByTempleId(templeId) }

                TempleSchedules(templeDetails = templeDetails.await(),
                                endowmentSchedule = endowments.await(),
                                baptismSchedule = baptisms.await(),
                                ordinanceCount = ordinanceCount.await())
            }

            // A load cancelled while it was querying stops here and does not touch the adapter.
            if (!isActive) return@launch

            adapter.setTempleData(results.templeDetails,
                                  results.endowmentSchedule,
                                  results.baptismSchedule,
                                  dayInPastOrPresent,
                                  results.isTempleAvailable(),
                                  templeOrdinanceScheduleType,
                                  templeLanguage)
        }
        // The job is handed to the base fragment. A second loadData, from onStart or refresh,
        // cancels the earlier job before starting another.
        loadJob = job
        addJob(job)
    }

    fun refresh(templeOrdinanceScheduleType: TempleOrdinanceScheduleType, templeLanguage: LDSLanguage?) {
        // Reloads only on a real change. The same type and language keep the current data and
        // leave the running job alone.
        if (this.templeOrdinanceScheduleType != templeOrdinanceScheduleType || this.templeLanguage != templeLanguage) {
            this.templeOrdinanceScheduleType = templeOrdinanceScheduleType
            this.templeLanguage = templeLanguage
            loadData()
        }
    }

    /**
     * These key strings must match the ones read by the bundle adapter's bindArguments.
     */
    companion object {
        val ARG_TEMPLE_ID = "ARG_TEMPLE_ID"
        val ARG_DAY_IN_MILLIS = "ARG_DAY_IN_MILLIS"
        val ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE = "ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE"
        val ARG_TEMPLE_LANGUAGE = "ARG_TEMPLE_LANGUAGE"

        @JvmStatic
        fun newInstance(templeId: Long, selectedDate: DateTime, templeOrdinanceScheduleType: TempleOrdinanceScheduleType, language: LDSLanguage?): TempleScheduleFragment {

            val fragment = TempleScheduleFragment()
            val args = Bundle()
            args.putLong(ARG_TEMPLE_ID, templeId)
            args.putLong(ARG_DAY_IN_MILLIS, selectedDate.millis)
            args.putSerializable(ARG_TEMPLE_ORDINANCE_SCHEDULE_TYPE, templeOrdinanceScheduleType)
            // The language is added only when it is non-null, which the optional binding of
            // templeLanguage allows.
            language?.let { args.putSerializable(ARG_TEMPLE_LANGUAGE, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
