package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

/**
 * Maps a single nullable [ChurchUnit] to a list.
 */
internal object ChurchUnitListMapper {
    /**
     * A null unit, such as a row that was deleted, becomes an empty list rather than a list
     * holding null.
     */
    fun toList(unit: ChurchUnit?): List<ChurchUnit> = unit?.let { listOf(it) } ?: emptyList()
}
