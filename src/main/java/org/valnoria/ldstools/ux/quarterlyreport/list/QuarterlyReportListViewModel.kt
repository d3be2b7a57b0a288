/*
 * Holds the data behind a screen that lists the sections of one quarterly report and sends an
 * event when the user taps a section. Each read of reportListFlow builds a new chain. It goes from
 * the current unit id in prefs, to that unit, to the sections of the saved reportId.
 * transformLatest drops the previous inner query whenever the upstream emits, and null units are
 * filtered out before any section query runs. Taps go out on a channel, together with the version,
 * year and quarter from saved state.
 */
package org.valnoria.ldstools.ux.quarterlyreport.list

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.db.member.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class QuarterlyReportListViewModel(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val unitRepository: UnitRepository,
    private val userPrefs: UserPrefs,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Written only through sendAsync, and the screen receives it through eventChannel.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Each of these is read from savedStateHandle under its key when first used, so the screen
     * must pass all four arguments.
     */
    private val reportId: String by savedStateHandle.requireSavedState("reportId")
    private val version: String by savedStateHandle.requireSavedState("version")
    private val year: Int by savedStateHandle.requireSavedState("year")
    private val quarter: Int by savedStateHandle.requireSavedState("quarter")

    // Sections of the report for the currently selected unit
    val reportListFlow: Flow<List<QuarterlyReportSection>>
        get() = userPrefs.currentUnitIdFlow
            .transformLatest { unitNumber ->
                emitAll(
                    unitRepository.findByUnitNumberFlow(unitNumber)
                )
            }
            .filterNotNull()
            .transformLatest { unit ->
                emitAll(
                    quarterlyReportRepository.findAllSectionsForReportIdFlow(
                        unit = unit,
                        reportId = reportId
                    )
                )
            }
            .flowOn(Dispatchers.IO)

    /**
     * unitId comes from the tapped section's own unitNumber, not from the unit currently held in
     * prefs.
     */
    fun reportClicked(quarterlyReportSection: QuarterlyReportSection) {
        _eventChannel.sendAsync(
            Event.ShowReport(
                quarterlyReportSection = quarterlyReportSection,
                unitId = quarterlyReportSection.unitNumber,
                version = version,
                year = year,
                quarter = quarter,
            )
        )
    }

    /**
     * A sealed class, so a when over Event can cover every case; ShowReport is the only one so
     * far.
     */
    sealed class Event {
        class ShowReport(
            val quarterlyReportSection: QuarterlyReportSection,
            val unitId: Long?,
            val version: String,
            val year: Int,
            val quarter: Int,
        ) : Event()
    }
}
