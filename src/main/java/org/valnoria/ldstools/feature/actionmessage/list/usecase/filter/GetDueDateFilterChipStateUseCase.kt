/*
 * Turns an action due date filter into filter chip state. The chip is selected for every filter
 * except All. The label is chosen per filter variant when the text lambda runs in composition, and
 * DateUtil formats the dates of a custom range.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.domain.actionsmessages.ActionDueDateFilter
import org.valnoria.ldstools.R

class GetDueDateFilterChipStateUseCase @Inject constructor(
    private val dateUtil: DateUtil,
) {
    operator fun invoke(
        filter: ActionDueDateFilter,
        onClick: () -> Unit,
    ) =
        FilterChipState(
            showDropdown = true,
            selected = filter != ActionDueDateFilter.All,
            text = {
                when (filter) {
                    // All is the unfiltered case, so it shows the generic due date label, which
                    // matches selected being false.
                    ActionDueDateFilter.All -> stringResource(R.string.due_date_label)
                    is ActionDueDateFilter.CustomRange -> stringResource(
                        R.string.calling_hyphen,
                        dateUtil.formatLocalDate(filter.startDate),
                        dateUtil.formatLocalDate(filter.endDate),
                    )

                    // A custom range passes its start and end dates, each formatted by DateUtil,
                    // as the two format arguments. This and the remaining variants each map to one
                    // fixed string resource.
                    ActionDueDateFilter.HasDueDate -> stringResource(R.string.has_due_date)
                    ActionDueDateFilter.NoDueDate -> stringResource(R.string.no_due_date)
                    is ActionDueDateFilter.Next30Days -> stringResource(R.string.due_within_30_days)
                    is ActionDueDateFilter.Next90Days -> stringResource(R.string.due_within_90_days)
                    is ActionDueDateFilter.Next7Days -> stringResource(R.string.due_within_7_days)
                    is ActionDueDateFilter.PastDue -> stringResource(R.string.past_due)
                }
            },
            onClick = onClick,
        )
}
