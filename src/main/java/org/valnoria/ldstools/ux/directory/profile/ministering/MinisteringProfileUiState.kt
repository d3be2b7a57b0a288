/*
 * Groups what the ministering profile screen needs into one value: state flows for ministers,
 * assignments, interviews and the snackbar, the quarter shown, and callbacks that send clicks,
 * date formatting and snackbar resets back to the code that built it.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering

import java.time.YearMonth
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.util.Quarter

/**
 * It holds flows rather than snapshots, so one instance can stay in place while its contents
 * change.
 */
data class MinisteringProfileUiState(
    val brothersFlow: StateFlow<List<DisplayProfileMinister>?>,
    val sistersFlow: StateFlow<List<DisplayProfileMinister>?>,
    val companionsFlow: StateFlow<List<DisplayProfileMinister>?>,
    val assignmentsFlow: StateFlow<List<DisplayProfileAssigned>?>,
    val interviewsFlow: StateFlow<MinisteringInterviewData?>,
    val quarter: Quarter,

    val snackbarFlow: StateFlow<Int?>,

    val onCompanionClick: (DisplayProfileMinister) -> Unit,
    val onAssignmentClick: (DisplayProfileAssigned) -> Unit,
    val getFormattedDate: (YearMonth) -> String,
    val onInterviewClick: (MinisteringType, YearMonth, MinisteringInterview?) -> Unit,
    val resetSnackbar: (Int) -> Unit,
)
