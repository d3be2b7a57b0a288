package org.valnoria.ldstools.ux.temple.detail

import java.time.LocalDate

// Both start and end dates count as inside the range
private fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate): Boolean {
    // Written as two negations so a date equal to either bound returns true.
    return !this.isBefore(startDate) && !this.isAfter(endDate)
}
