/*
 * Pairs a non-null attended flag with the PartialDate it applies to.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.model.data.date.PartialDate

internal data class DtoCovenantPathSacramentAttendanceChange(
    val attended: Boolean,
    val date: PartialDate,
)
