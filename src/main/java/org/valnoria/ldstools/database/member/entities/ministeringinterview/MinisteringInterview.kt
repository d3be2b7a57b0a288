/*
 * Holds one interview record for an individual, unit, ministering type and month, with deleted,
 * dirty and syncing flags that default to false.
 */
package org.valnoria.ldstools.database.member.entities.ministeringinterview

import java.time.YearMonth
import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class MinisteringInterview(
    val unitNumber: Long,
    val type: MinisteringType,
    val individualUuid: String,
    val yearMonth: YearMonth,
    val deleted: Boolean = false,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
