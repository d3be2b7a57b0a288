/*
 * Wraps a Kotlin function taking the view, year, month and day as a
 * DatePickerDialog.OnDateSetListener, passing each onDateSet call straight to it.
 */
package org.valnoria.ldstools.ui.activity

import android.app.DatePickerDialog
import android.widget.DatePicker

/**
 * Simple wrapper class to adapt SAM constructor
 */
private class TempleScheduleActivityKtSamOnDateSetListener internal constructor(
        private val function: (DatePicker?, Int, Int, Int) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        function.invoke(view, year, month, dayOfMonth)
    }
}
