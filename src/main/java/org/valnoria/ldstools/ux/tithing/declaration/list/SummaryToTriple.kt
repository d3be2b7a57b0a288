/*
 * Packs year, stat type and unit into one Triple; unlike the summary step's triple, its type slot
 * allows null.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

private class SummaryToTriple {
    suspend operator fun invoke(year: Int?, type: TithingDeclarationStatType?, churchUnit: ChurchUnit?) =
        Triple(year, type, churchUnit)
}
