/*
 * Turns an action message receive date filter into filter chip state. The chip is selected for
 * every filter except Anytime, and the label is picked per variant when the text lambda runs in
 * composition.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.domain.actionsmessages.ActionMessageReceiveDateFilter
import org.valnoria.ldstools.R

class GetReceiveDateFilterChipStateUseCase @Inject constructor(
    private val dateUtil: DateUtil,
) {
    operator fun invoke(
        filter: ActionMessageReceiveDateFilter,
        onClick: () -> Unit,
    ) =
        FilterChipState(
            showDropdown = true,
            selected = filter != ActionMessageReceiveDateFilter.Anytime,
            text = {
                when (filter) {
                    // Anytime is the unfiltered case and shows the plain date label. A custom
                    // range passes its start and end dates, formatted by DateUtil, as two format
                    // arguments, and each age variant maps to a fixed string.
                    ActionMessageReceiveDateFilter.Anytime -> stringResource(R.string.date)
                    is ActionMessageReceiveDateFilter.CustomRange -> stringResource(
                        R.string.calling_hyphen,
                        dateUtil.formatLocalDate(filter.startDate),
                        dateUtil.formatLocalDate(filter.endDate),
                    )

                    is ActionMessageReceiveDateFilter.Age7Days -> stringResource(R.string.older_than_7_days)
                    is ActionMessageReceiveDateFilter.Age30Days -> stringResource(R.string.older_than_30_days)
                    is ActionMessageReceiveDateFilter.Age180Days -> stringResource(R.string.older_than_180_days)
                }
            },
            onClick = onClick,
        )
}
