/*
 * Adapts a BeforeDateValidator into SelectableDates, so a Material 3 date picker offers only the
 * days the validator accepts.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.material3.SelectableDates

import org.valnoria.ldstools.ui.date.BeforeDateValidator

class BeforeDateSelectableDates(private val beforeDateValidator: BeforeDateValidator) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        beforeDateValidator.isValid(utcTimeMillis)
}
