package org.valnoria.ldstools.feature.actionmessage.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The choices of the due-date filter sheet, in the order it lists them; title labels the row.
 */
enum class DueDateFilterOption(@StringRes val title: Int) {
    ALL(R.string.action_filter_all),
    PAST_DUE(R.string.action_filter_past_due),
    HAS_DUE_DATE(R.string.action_filter_has_due_date),
    NEXT_7_DAYS(R.string.action_filter_next_7_days),
    NEXT_30_DAYS(R.string.action_filter_next_30_days),
    NEXT_90_DAYS(R.string.action_filter_next_90_days),
    NO_DUE_DATE(R.string.action_filter_no_due_date),
    CUSTOM_RANGE(R.string.action_filter_custom_range),
}
