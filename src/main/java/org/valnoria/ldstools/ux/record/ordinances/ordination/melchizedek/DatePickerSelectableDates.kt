/*
 * Decides which days a Material 3 date picker offers: each day's UTC millisecond value is passed
 * to BeforeDateValidator.isValid, and its answer is returned unchanged.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import org.valnoria.ldstools.ui.date.BeforeDateValidator

@OptIn(ExperimentalMaterial3Api::class)
class DatePickerSelectableDates(private val beforeDateValidator: BeforeDateValidator) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        beforeDateValidator.isValid(utcTimeMillis)
}
