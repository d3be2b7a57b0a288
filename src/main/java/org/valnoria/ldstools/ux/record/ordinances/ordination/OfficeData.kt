/*
 * Pairs a priesthood office, possibly null, with a radio-button visibility flag.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import org.valnoria.ldstools.core.data.PriesthoodOffice

data class OfficeData(
    val office: PriesthoodOffice?,
    val showRadioButton: Boolean
)
