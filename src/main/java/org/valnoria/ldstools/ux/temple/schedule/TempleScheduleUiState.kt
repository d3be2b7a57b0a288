/*
 * Bundles the state and actions of a temple schedule screen into one value. Read-only StateFlow
 * properties carry each piece of observable state, such as the schedules, the current day, the
 * loading flag and the language choices. Function-typed properties carry the operations the screen
 * can trigger, such as changing the date, picking a language, calling the temple or refreshing.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.model.repository.temple.TempleScheduleInfo
import org.valnoria.ldstools.ui.compose.chip.FilterChipState

/**
 * As a data class, equals and copy work on the flow and function objects themselves, not on the
 * values those flows currently hold.
 */
data class TempleScheduleUiState(

    val schedulesFlow: StateFlow<Schedules>,
    val templeNameFlow: StateFlow<String?>,
    val currentDayFlow: StateFlow<LocalDate>,
    val showDatePickerFlow: StateFlow<Boolean>,
    val showLanguageBottomSheetFlow: StateFlow<Boolean>,
    val dateBackButtonEnabledFlow: StateFlow<Boolean>,
    val isLoadingFlow: StateFlow<Boolean>,
    val hasScheduleFlow: StateFlow<Boolean>,
    val filterChipStatesFlow: StateFlow<List<FilterChipState>>,
    val phoneNumberFlow: StateFlow<String?>,
    val offeredLanguagesFlow: StateFlow<List<LDSLanguage>>,
    val selectedLanguageFlow: StateFlow<LDSLanguage?>,
    val scheduleInfoFlow: StateFlow<TempleScheduleInfo?>,

    val formatTime: (TempleOrdinanceSchedule) -> String,
    val dismissDatePickerDialog: () -> Unit,
    val showDatePickerDialog: () -> Unit,
    val onDateSelected: (Long?) -> Unit,
    val formatDate: (LocalDate) -> String,
    val formatPartialDate: (PartialDate?) -> String,
    val decreaseDate: () -> Unit,
    val increaseDate: () -> Unit,
    val callTemple: (String?) -> Unit,
    val onLanguageSelected: (LDSLanguage?) -> Unit,
    val dismissLanguageBottomSheet: () -> Unit,
    val onRefresh: () -> Unit,
)
