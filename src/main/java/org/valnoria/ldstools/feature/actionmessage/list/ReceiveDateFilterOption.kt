/*
 * Pairs each received-date filter choice with the string resource that names it; ANYTIME comes
 * first, at ordinal 0.
 */
package org.valnoria.ldstools.feature.actionmessage.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The choices of the received-date filter sheet, in the order it lists them; title labels the row.
 */
enum class ReceiveDateFilterOption(@StringRes val title: Int) {
    ANYTIME(R.string.anytime),
    AGE_7_DAYS(R.string.older_than_7_days),
    AGE_30_DAYS(R.string.older_than_30_days),
    AGE_180_DAYS(R.string.older_than_180_days),
    CUSTOM_DATE(R.string.custom_date),
}
