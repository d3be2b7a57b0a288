/*
 * Supplies Compose previews with a single sample TempleScheduleUiState built entirely from fixed
 * placeholder data. Each of the four schedule lists holds one TempleOrdinanceSchedule with an
 * empty string, zero numbers, null optional fields and a partial date whose three parts are all
 * null. Only the ordinance type and the schedule group differ between these entries. The other
 * state flows start empty, false, null or at today's date, and every callback either does nothing
 * or returns an empty string, so no repository or view model is needed to render the preview.
 */
package org.valnoria.ldstools.ux.temple.schedule

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.ScheduleGroupType
import org.valnoria.ldstools.database.temple.entities.date.TemplePartialDate
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceSchedule
import org.valnoria.ldstools.database.temple.entities.ordinanceschedule.TempleOrdinanceScheduleType

/**
 * Preview tooling creates this class and renders one preview for each element of values, so the
 * single-element sequence gives exactly one preview.
 */
class TempleScheduleUiStatePreviewProvider : PreviewParameterProvider<TempleScheduleUiState> {

    /**
     * The property is a getter rather than a stored value, so each read builds new
     * MutableStateFlow instances and calls LocalDate.now() again; because of this, the date flow
     * follows the day the preview is rendered.
     */
    override val values: Sequence<TempleScheduleUiState>
        get() {
            // The arguments are positional, so their order must match TempleScheduleUiState's
            // constructor: the Schedules flow comes first, then a string flow, a LocalDate flow,
            // five boolean flows, then list and nullable flows alternating, and finally twelve
            // lambdas. Three of those lambdas return an empty string and the rest have empty
            // bodies. The element types of emptyList() and the type behind each null are inferred
            // from the matching constructor parameter.
            return sequenceOf(
                TempleScheduleUiState(
                    MutableStateFlow(
                        Schedules(
                            endowments = listOf(
                                TempleOrdinanceSchedule(
                                    "",
                                    0L,
                                    TempleOrdinanceScheduleType.BAPTISM,
                                    ScheduleGroupType.FAMILY_PRIORITY_TIME,
                                    null,
                                    TemplePartialDate(null, null, null),
                                    0,
                                    null,
                                    null,
                                    null,
                                )
                            ),
                            baptisms = listOf(
                                TempleOrdinanceSchedule(
                                    "",
                                    0L,
                                    TempleOrdinanceScheduleType.BAPTISM,
                                    ScheduleGroupType.CHURCH_GROUPS,
                                    null,
                                    TemplePartialDate(null, null, null),
                                    0,
                                    null,
                                    null,
                                    null,
                                )
                            ),
                            initiatories = listOf(
                                TempleOrdinanceSchedule(
                                    "",
                                    0L,
                                    TempleOrdinanceScheduleType.BAPTISM,
                                    ScheduleGroupType.REGULAR,
                                    null,
                                    TemplePartialDate(null, null, null),
                                    0,
                                    null,
                                    null,
                                    null,
                                )
                            ),
                            sealings = listOf(
                                TempleOrdinanceSchedule(
                                    "",
                                    0L,
                                    TempleOrdinanceScheduleType.SEALING,
                                    ScheduleGroupType.REGULAR,
                                    null,
                                    TemplePartialDate(null, null, null),
                                    0,
                                    null,
                                    null,
                                    null,
                                )
                            ),
                        )
                    ),
                    MutableStateFlow(""),
                    MutableStateFlow(LocalDate.now()),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                    MutableStateFlow(false),
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(null),
                    MutableStateFlow(emptyList()),
                    MutableStateFlow(null),
                    MutableStateFlow(null),
                    { "" },
                    {},
                    {},
                    {},
                    { "" },
                    { "" },
                    {},
                    {},
                    {},
                    {},
                    {},
                    {},
                )
            )
        }
}
