/*
 * Groups an individual's UUID, a unit number and an ordinance type into one value.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

data class OrdinanceData(
    val individualUuid: String,
    val unitNumber: Long,
    val ordinance: RecordOrdinanceType,
)
