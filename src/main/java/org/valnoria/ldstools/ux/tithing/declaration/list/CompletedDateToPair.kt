/*
 * Packs the selected year and unit into one pair for the completed-date flat-map step.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class CompletedDateToPair {
    suspend operator fun invoke(year: Int?, churchUnit: ChurchUnit?) = year to churchUnit
}
