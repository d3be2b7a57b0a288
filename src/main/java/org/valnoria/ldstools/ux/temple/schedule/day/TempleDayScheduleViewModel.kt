/*
 * Builds the rows shown for one temple's ordinance schedule on a single day, and passes phone taps
 * to the screen as events. The unit number and date come from saved state, but no schedule query
 * starts until updateArgs supplies the schedule type, language and phone number. The four
 * repository flows restart on each new args value and are joined into Schedules. That result is
 * joined again with the args and the has-schedule flag, so buildSchedule rebuilds the whole row
 * list whenever any input changes. When the day is the current date, only times from the present
 * minute onward are requested.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import android.view.MenuItem
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.temple.TempleOrdinanceScheduleType
import org.valnoria.ldstools.model.db.temple.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState

class TempleDayScheduleViewModel @ViewModelInject constructor(
    private val templeRepository: TempleRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Events the view receives from eventChannel: CallPhone comes from a tap on the phone row, and
     * HandlePhoneMenu comes from a menu item picked for it.
     */
    sealed class Event {
        class CallPhone(val phoneNumber: String, val templeName: String) : Event()
        class HandlePhoneMenu(val phoneNumber: String, val templeName: String, val menuItem: MenuItem) : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)

    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * This stays null until updateArgs runs, and every filterNotNull below keeps the schedule
     * flows idle until then.
     */
    private val args = MutableStateFlow<ScheduleArgs?>(null)

    private val unitNumber: Long by savedStateHandle.requireSavedState("templeUnitNumber")
    private val msrDate: PartialDate by savedStateHandle.requireSavedState("date")

    /**
     * A PartialDate that does not convert to a LocalDate makes construction fail.
     */
    private val date = msrDate.toNullableLocalDate() ?: throw IllegalArgumentException("Invalid Date")
    /**
     * This is set once, at construction, and both startMinute and the Upcoming rows follow it.
     */
    private val today = date == LocalDate.now()

    // For today only times from the current minute of the day on are requested
    private val startMinute: Long = if (today) {
        // toMinutes truncates, so at 14:30:45 the second of day is 52245 and the start minute is
        // 870.
        TimeUnit.SECONDS.toMinutes(LocalTime.now().toSecondOfDay().toLong())
    } else 0L

    /**
     * Only the endowment query takes the language. Still, any new args value restarts all four
     * queries, because each uses flatMapLatest on args.
     */
    private val endowments: Flow<List<TempleOrdinanceSchedule>> = args
        .filterNotNull()
        .flatMapLatest { scheduleArgs ->
            templeRepository.getTempleEndowmentScheduleFlow(
                unitNumber = unitNumber,
                date = date,
                startMinute = startMinute,
                language = scheduleArgs.language,
            )
        }

    private val baptisms: Flow<List<TempleOrdinanceSchedule>> = args
        .filterNotNull()
        .flatMapLatest {
            templeRepository.getTempleBaptismScheduleFlow(
                unitNumber = unitNumber,
                date = date,
                startMinute = startMinute,
            )
        }

    private val initiatories: Flow<List<TempleOrdinanceSchedule>> = args
        .filterNotNull()
        .flatMapLatest {
            templeRepository.getTempleInitiatoryScheduleFlow(
                unitNumber = unitNumber,
                date = date,
                startMinute = startMinute,
            )
        }

    private val sealings: Flow<List<TempleOrdinanceSchedule>> = args
        .filterNotNull()
        .flatMapLatest {
            templeRepository.getTempleSealingScheduleFlow(
                unitNumber = unitNumber,
                date = date,
                startMinute = startMinute,
            )
        }

    /**
     * combine emits nothing until each of the four flows has emitted at least once; after that it
     * emits on every change to any of them.
     */
    private val schedules = combine(endowments, baptisms, initiatories, sealings) { endowments, baptisms, initiatories, sealings ->
        Schedules(
            endowments = endowments,
            baptisms = baptisms,
            initiatories = initiatories,
            sealings = sealings,
        )
    }

    /**
     * Unlike the four lists, this is not gated on args, so it is queried as soon as the ViewModel
     * is created.
     */
    private val hasSchedule = templeRepository.hasScheduleForDateFlow(unitNumber, date)

    /**
     * Rows are added in a fixed order: the endowment, baptism, initiatory and sealing sections,
     * then a spacer, the phone rows and the fixed footer. A null scheduleType matches no section,
     * so only the spacer, phone rows and footer appear.
     */
    private fun buildSchedule(
        schedules: Schedules,
        scheduleType: TempleOrdinanceScheduleType?,
        language: LDSLanguage?,
        phoneNumber: String?,
        hasSchedule: Boolean,
    ): List<OrdinanceSchedule> {
        val ordinanceSchedule = mutableListOf<OrdinanceSchedule>()
        // Per-ordinance headers appear only in the ALL view. In a single-type endowment view,
        // buildEndowments still adds a header when a language is given.
        val includeHeader = scheduleType == TempleOrdinanceScheduleType.ALL

        if (scheduleType == TempleOrdinanceScheduleType.ALL || scheduleType == TempleOrdinanceScheduleType.ENDOWMENT) {
            buildEndowments(includeHeader, hasSchedule, language, schedules.endowments, ordinanceSchedule)
        }
        if (scheduleType == TempleOrdinanceScheduleType.ALL || scheduleType == TempleOrdinanceScheduleType.BAPTISM) {
            buildOrdinances(includeHeader, R.string.temple_baptism, hasSchedule, schedules.baptisms, ordinanceSchedule)
        }
        if (scheduleType == TempleOrdinanceScheduleType.ALL || scheduleType == TempleOrdinanceScheduleType.INITIATORY) {
            buildOrdinances(includeHeader, R.string.temple_initiatory, hasSchedule, schedules.initiatories, ordinanceSchedule)
        }
        if (scheduleType == TempleOrdinanceScheduleType.ALL || scheduleType == TempleOrdinanceScheduleType.SEALING) {
            buildOrdinances(includeHeader, R.string.temple_sealing, hasSchedule, schedules.sealings, ordinanceSchedule)
        }

        ordinanceSchedule += OrdinanceSchedule.Spacer

        // The phone header and number are added only for a non-blank number.
        if (!phoneNumber.isNullOrBlank()) {
            ordinanceSchedule += OrdinanceSchedule.FooterHeader(R.string.temple_phone)
            ordinanceSchedule += OrdinanceSchedule.Phone(phoneNumber)
        }

        ordinanceSchedule += FOOTER_LIST

        return ordinanceSchedule
    }

    /**
     * Each call replaces the args. MutableStateFlow skips a value equal to the current one, and
     * ScheduleArgs is a data class, so repeating the same three values triggers no new queries.
     */
    fun updateArgs(
        scheduleType: TempleOrdinanceScheduleType,
        language: LDSLanguage?,
        phoneNumber: String?,
    ) {
        args.value = ScheduleArgs(scheduleType, language, phoneNumber)
    }

    private fun buildEndowments(
        includeHeader: Boolean,
        hasSchedule: Boolean,
        language: LDSLanguage?,
        endowments: List<TempleOrdinanceSchedule>,
        schedule: MutableList<OrdinanceSchedule>,
    ) {
        // With a language, the typed header and warning carry the language's code resource as
        // their argument; without one, the plain strings are used.
        if (includeHeader || language != null) {
            val headerId = when (language) {
                null -> R.string.temple_endowment
                else -> R.string.temple_endowment_with_type
            }
            schedule += OrdinanceSchedule.Header(headerId, language?.languageCodeStringRes)
        }
        when {
            // A closed day takes priority: the closed warning is shown even if the list has
            // sessions.
            !hasSchedule -> schedule += OrdinanceSchedule.Warning(R.string.temple_closed)
            endowments.isEmpty() -> {
                val warningId = when (language) {
                    null -> R.string.temple_no_sessions_available
                    else -> R.string.temple_no_sessions_available_with_type
                }
                schedule += OrdinanceSchedule.Warning(warningId, language?.languageCodeStringRes)
            }
            else -> {
                addEndownmentSessions(schedule, endowments)
            }
        }
    }

    /**
     * Sessions keep the order the repository returned. lastScheduleDate starts at the viewed date,
     * so sessions on that day show no time flag. For sessions on D, D, D+1, D+1 and D+2 viewed on
     * D, showTime is false, false, true, false, true. The "next available sessions" header is
     * inserted once, just before the first D+1 row.
     */
    private fun addEndownmentSessions(
        schedule: MutableList<OrdinanceSchedule>,
        endowments: List<TempleOrdinanceSchedule>,
    ) {
        if (today) schedule += OrdinanceSchedule.Upcoming(R.string.temple_upcoming_sessions)

        var headerAdded = false
        var lastScheduleDate: LocalDate? = date
        endowments.forEach { endowmentSchedule ->
            val scheduleDate = endowmentSchedule.date.toNullableLocalDate()
            val showTime = scheduleDate != lastScheduleDate
            if (showTime) {
                lastScheduleDate = scheduleDate
                if (!headerAdded) {
                    schedule += OrdinanceSchedule.Header(R.string.next_available_sessions)
                    headerAdded = true
                }
            }

            schedule += OrdinanceSchedule.Schedule(endowmentSchedule, showTime)
        }
    }

    /**
     * This uses the same closed, empty and listed cases as endowments, but with no grouping by
     * date and no language.
     */
    private fun buildOrdinances(
        includeHeader: Boolean,
        headerId: Int,
        hasSchedule: Boolean,
        ordinances: List<TempleOrdinanceSchedule>,
        schedule: MutableList<OrdinanceSchedule>,
    ) {
        if (includeHeader) schedule += OrdinanceSchedule.Header(headerId)

        when {
            !hasSchedule -> schedule += OrdinanceSchedule.Warning(R.string.temple_closed)
            ordinances.isEmpty() -> schedule += OrdinanceSchedule.Warning(R.string.temple_no_times_available)
            else -> {
                if (today) schedule += OrdinanceSchedule.Upcoming(R.string.temple_upcoming_ordinance_times)
                schedule += ordinances.map { OrdinanceSchedule.Schedule(it) }
            }
        }
    }

    /**
     * The getter builds a new combined flow on each access, so every collector gets its own chain.
     * flowOn moves the combining, buildSchedule and the upstream flows onto the IO dispatcher.
     */
    val ordinanceScheduleFlow: Flow<List<OrdinanceSchedule>>
        get() = combine(schedules, args.filterNotNull(), hasSchedule) { schedules, (scheduleType, language, phoneNumber), hasSchedule ->
            buildSchedule(schedules, scheduleType, language, phoneNumber, hasSchedule)
        }.flowOn(Dispatchers.IO)

    /**
     * A null phone row sends nothing.
     */
    fun onPhoneClick(phone: OrdinanceSchedule.Phone?, templeName: String) {
        phone?.also { _eventChannel.sendAsync(Event.CallPhone(phone.phoneNumber, templeName)) }
    }

    /**
     * Returns true exactly when phone is non-null, after passing the event to sendAsync.
     */
    fun onPhoneMenuItemClick(phone: OrdinanceSchedule.Phone?, menuItem: MenuItem, templeName: String): Boolean =
        phone?.also { _eventChannel.sendAsync(Event.HandlePhoneMenu(phone.phoneNumber, templeName, menuItem)) } != null

    private data class ScheduleArgs(
        val scheduleType: TempleOrdinanceScheduleType,
        val language: LDSLanguage?,
        val phoneNumber: String?,
    )

    private data class Schedules(
        val endowments: List<TempleOrdinanceSchedule>,
        val baptisms: List<TempleOrdinanceSchedule>,
        val initiatories: List<TempleOrdinanceSchedule>,
        val sealings: List<TempleOrdinanceSchedule>,
    )

    companion object {
        /**
         * These rows are shared by every list and appended after the optional phone rows.
         */
        private val FOOTER_LIST: List<OrdinanceSchedule> = listOf(
            OrdinanceSchedule.FooterHeader(R.string.living_ordinances),
            OrdinanceSchedule.FooterInfo(R.string.temple_living_ordinances),
            OrdinanceSchedule.FooterHeader(R.string.group_attendance),
            OrdinanceSchedule.FooterInfo(R.string.temple_group_attendance),
            OrdinanceSchedule.FooterHeader(R.string.family_ordinance_cards),
            OrdinanceSchedule.FooterInfo(R.string.temple_family_ordinance_cards),
        )

        const val DATE = "DATE"
        const val UNIT_NUMBER = "UNIT_NUMBER"
    }
}
