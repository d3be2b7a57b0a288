/*
 * Builds the temple schedule screen state for one temple unit from a chosen opening day. It
 * connects mutable flows for the selected day, language, filters, sheet visibility and loading to
 * repository-backed flows, then returns them with callbacks in one TempleScheduleUiState. Changing
 * the selected day restarts the schedule-info, per-ordinance and current-day flows through
 * latest-only operators, so work for an older day is dropped. Ordinance lists are merged with the
 * selected filters into a Schedules value, and filter chips are rebuilt from the language and
 * filter state. Shared flows live in the caller's coroutine scope, and the refresh callback
 * launches there too.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.stateInDefault
import com.dropbox.android.external.store4.StoreResponse
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo

class TempleScheduleUseCase @Inject constructor(
    internal val templeRepository: TempleRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val dateUtil: DateUtil,
) {

    /**
     * Each call builds a fresh, independent state graph, so two calls never share selected day,
     * filters or loading flags.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        openToDay: LocalDate,
        sendEvent: (ContactEvent) -> Unit
    ): TempleScheduleUiState {
        // Captured once per invoke and used only as the refresh start day, so refreshing after
        // midnight still starts from the day the state was built.
        val today = LocalDate.now()

        // Written both by the schedule-info stream and by the refresh callback, so whichever
        // reports last decides the spinner.
        val isLoadingFlow = MutableStateFlow(false)

        // Previous and next buttons shift this by one day; the date picker sets it from epoch
        // millis cut down to whole days, so 86,400,000 ms selects epoch day 1, and a null pick
        // leaves it unchanged.
        val selectedDayFlow = MutableStateFlow(openToDay)
        // Null means no language filter; the language chip then shows the all-languages label.
        val templeLanguageFlow = MutableStateFlow<LDSLanguage?>(null)

        // Kept in the order chips were tapped; toggling a type removes it if present or appends it
        // otherwise.
        val selectedFiltersFLow = MutableStateFlow<List<TempleOrdinanceScheduleType>>(emptyList())

        val endowmentsSheetVisibleFlow = MutableStateFlow(false)
        val languagesSheetVisibleFlow = MutableStateFlow(false)

        // A Loading response turns the loading flag on and any other response turns it off; only
        // Data responses pass on, unwrapped to their value, starting from null.
        val scheduleInfoFlow = selectedDayFlow
            .transformLatest<LocalDate, Any>(ScheduleInfoForDate(this, unitNumber)::invoke)
            .onEach { isLoadingFlow.value = it is StoreResponse.Loading }
            .filterIsInstance<StoreResponse.Data<TempleScheduleInfo>>()
            .mapLatest { it.value }
            .stateInDefault(coroutineScope, null)

        val templeNameFlow =
            templeRepository.getTempleNameFlow(unitNumber).stateInDefault(coroutineScope, null)
        val templePhoneNumberFlow = templeRepository.getTemplePhoneNumberFlow(unitNumber)
            .stateInDefault(coroutineScope, null)

        // Starts as an empty list, which also hides the language chip until languages arrive.
        val offeredLanguagesFlow = templeRepository.findOfferedLanguagesFlow(unitNumber)
            .stateInDefault(coroutineScope, emptyList())

        // The start minute is computed when day or language changes, so today's endowment list is
        // cut at that minute and does not advance on its own afterwards.
        val endowmentsFlow = combine(
            selectedDayFlow,
            templeLanguageFlow
        ) { selectedDay, templeLanguage ->
            selectedDay to templeLanguage
        }.flatMapLatest { (selectedDay, templeLanguage) ->
            templeRepository.getTempleEndowmentScheduleFlow(
                unitNumber,
                selectedDay,
                startMinuteOf(selectedDay),
                templeLanguage
            )
        }

        val baptismsFlow = selectedDayFlow
            .transformLatest(TempleBaptismScheduleLatestCollector(this, unitNumber)::invoke)

        val initiatoriesFlow = selectedDayFlow
            .transformLatest(TempleInitiatoryScheduleLatestCollector(this, unitNumber)::invoke)

        val sealingsFlow = selectedDayFlow
            .transformLatest(TempleSealingScheduleLatestCollector(this, unitNumber)::invoke)

        // Combine emits only after all five sources have produced a value, so until then the state
        // holds four empty lists.
        val schedulesFlow = combine(
            endowmentsFlow,
            baptismsFlow,
            initiatoriesFlow,
            sealingsFlow,
            selectedFiltersFLow,
            ::mapSchedules
        ).stateInDefault(
            coroutineScope,
            Schedules(emptyList(), emptyList(), emptyList(), emptyList())
        )

        // Enabled only while the selected day is after the current date, so the user cannot step
        // back past today: today gives false, tomorrow gives true.
        val dateBackButtonEnabledFlow = selectedDayFlow
            .mapLatest { selectedDayFlow.value.isAfter(LocalDate.now()) }
            .stateInDefault(coroutineScope, false)

        // Starts as true, so the screen treats a day as current until the collector reports
        // otherwise.
        val isDayCurrent = selectedDayFlow
            .transformLatest(TempleHasScheduleForDateLatestCollector(this, unitNumber)::invoke)
            .stateInDefault(coroutineScope, true)

        // The toggle lambda closes over this snapshot of selected chips; it stays correct because
        // any change to the filters re-runs this block and replaces the chips.
        val chips = combine(
            templeLanguageFlow,
            offeredLanguagesFlow,
            selectedFiltersFLow
        ) { selectedLanguage, offeredLanguages, selectedChips ->
            getFilterChipStates(
                selectedChips,
                selectedLanguage,
                offeredLanguages,
                { languagesSheetVisibleFlow.update { true } },
                { type ->
                    selectedFiltersFLow.value =
                        if (type in selectedChips) selectedChips - type else selectedChips + type
                }
            )
        }.stateInDefault(coroutineScope, emptyList())

        // Arguments are positional, so their order must match TempleScheduleUiState exactly; the
        // trailing refresh lambda requests a non-forced refresh.
        return TempleScheduleUiState(
            schedulesFlow,
            templeNameFlow,
            selectedDayFlow.asStateFlow(),
            endowmentsSheetVisibleFlow.asStateFlow(),
            languagesSheetVisibleFlow,
            dateBackButtonEnabledFlow,
            isLoadingFlow.asStateFlow(),
            isDayCurrent,
            chips,
            templePhoneNumberFlow,
            offeredLanguagesFlow,
            templeLanguageFlow,
            scheduleInfoFlow,
            { dateUtil.getTempleTime(it.date, it.startMinute, it.endMinute) },
            { endowmentsSheetVisibleFlow.update { false } },
            { endowmentsSheetVisibleFlow.update { true } },
            { millis -> millis?.let { selectedDayFlow.value = LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(it)) } },
            ::formatDate,
            { dateUtil.formatDayEventDate(it, true, false) },
            { selectedDayFlow.update { day -> day.minusDays(1) } },
            { selectedDayFlow.update { day -> day.plusDays(1) } },
            { callTemple(it, sendEvent) },
            { templeLanguageFlow.value = it },
            { languagesSheetVisibleFlow.update { false } },
        ) { onRefresh(coroutineScope, unitNumber, today, { isLoadingFlow.value = it }, false) }
    }

    // For today, only sessions from the current minute of the day onward; any other date starts at
    // minute 0.
    private fun startMinuteOf(date: LocalDate): Long =
        if (date == LocalDate.now()) TimeUnit.SECONDS.toMinutes(LocalTime.now().toSecondOfDay().toLong()) else 0L

    // Without a selected filter every schedule is shown; otherwise only the selected ordinances.
    private fun mapSchedules(
        endowments: List<TempleOrdinanceSchedule>,
        baptisms: List<TempleOrdinanceSchedule>,
        initiatories: List<TempleOrdinanceSchedule>,
        sealings: List<TempleOrdinanceSchedule>,
        selectedChips: List<TempleOrdinanceScheduleType>,
    ) =
        (if (selectedChips.isEmpty())
            Schedules(
                endowments = endowments,
                baptisms = baptisms,
                initiatories = initiatories,
                sealings = sealings
            )
        else Schedules(emptyList(), emptyList(), emptyList(), emptyList())).let { s ->
            selectedChips.fold(s) { s, type ->
                when (type) {
                    // Each selected type copies its list into the accumulator: with BAPTISM and
                    // SEALING selected the result holds only baptisms and sealings, a repeated
                    // type copies the same list again, and an unmatched type adds nothing.
                    TempleOrdinanceScheduleType.INITIATORY -> s.copy(
                        initiatories = initiatories
                    )

                    TempleOrdinanceScheduleType.ENDOWMENT -> s.copy(endowments = endowments)
                    TempleOrdinanceScheduleType.BAPTISM -> s.copy(baptisms = baptisms)
                    TempleOrdinanceScheduleType.SEALING -> s.copy(sealings = sealings)
                    else -> s
                }
            }
        }

    /**
     * Fixed zero-padded month/day/four-digit-year pattern, independent of the device locale's date
     * order.
     */
    private fun formatDate(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

    /**
     * The default is a forced refresh, but the screen's refresh callback passes false.
     */
    private fun onRefresh(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        startDay: LocalDate,
        setIsLoading: (Boolean) -> Unit,
        force: Boolean = true
    ) {
        // Runs in the caller's scope, so the refresh is cancelled when that scope ends; loading
        // updates flow back through setIsLoading.
        coroutineScope.launch {
            templeRepository.refreshScheduleInfo(unitNumber, startDay, force)
                .collectRefreshFlow(SetIsLoadingUpdater(setIsLoading))
        }
    }

    /**
     * A null phone number sends no event.
     */
    private fun callTemple(phone: String?, sendEvent: (ContactEvent) -> Unit) {
        phone?.let { sendEvent(PhoneEvent(it, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil)) }
    }

    /**
     * The first FilterChipState argument is true only for the language chip, which opens the
     * language sheet rather than toggling a filter. Labels are composable lambdas because
     * stringResource can only be read during composition. A chip counts as selected when its type
     * is in the selected list, or when any language is chosen.
     */
    private fun getFilterChipStates(
        selectedChips: List<TempleOrdinanceScheduleType>,
        selectedLanguage: LDSLanguage?,
        offeredLanguages: List<LDSLanguage>,
        openLanguageBottomSheet: () -> Unit,
        onClicked: (TempleOrdinanceScheduleType) -> Unit
    ): List<FilterChipState> {
        val languageChip = FilterChipState(
            true,
            selectedLanguage != null,
            {
                selectedLanguage?.let { stringResource(it.languageCodeStringRes) } ?: stringResource(R.string.all_languages)
            },
            null,
            { openLanguageBottomSheet() }
        ).let(::listOf)

        val otherChips = listOf(
            FilterChipState(
                false,
                TempleOrdinanceScheduleType.ENDOWMENT in selectedChips,
                { stringResource(TempleOrdinanceScheduleType.ENDOWMENT.label) },
                null,
                { onClicked(TempleOrdinanceScheduleType.ENDOWMENT) }
            ),
            FilterChipState(
                false,
                TempleOrdinanceScheduleType.BAPTISM in selectedChips,
                { stringResource(TempleOrdinanceScheduleType.BAPTISM.label) },
                null,
                { onClicked(TempleOrdinanceScheduleType.BAPTISM) }
            ),
            FilterChipState(
                false,
                TempleOrdinanceScheduleType.INITIATORY in selectedChips,
                { stringResource(TempleOrdinanceScheduleType.INITIATORY.label) },
                null,
                { onClicked(TempleOrdinanceScheduleType.INITIATORY) }
            ),
            FilterChipState(
                false,
                TempleOrdinanceScheduleType.SEALING in selectedChips,
                { stringResource(TempleOrdinanceScheduleType.SEALING.label) },
                null,
                { onClicked(TempleOrdinanceScheduleType.SEALING) }
            ),
        )

        // The language chip is shown first, and only when the temple offers at least one language.
        return if (offeredLanguages.isEmpty()) otherChips else languageChip + otherChips
    }

}
