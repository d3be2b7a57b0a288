/*
 * Pairs each due-date filter choice with the string resource that names it; declaration order is
 * also ordinal order, starting with ALL at 0.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The choices of the due-date filter sheet, in the order it lists them; title labels the row.
 */
enum class DueDateFilterOption(@StringRes val title: Int) {
    ALL(R.string.all),
    PAST_DUE(R.string.past_due),
    HAS_DUE_DATE(R.string.has_due_date),
    NEXT_7_DAYS(R.string.due_within_7_days),
    NEXT_30_DAYS(R.string.due_within_30_days),
    NEXT_90_DAYS(R.string.due_within_90_days),
    NO_DUE_DATE(R.string.no_due_date),
    CUSTOM_RANGE(R.string.custom_range),
}
