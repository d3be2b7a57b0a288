/*
 * Sealed, so a when over it needs only the Graph and Person branches: a graph selection by summary
 * type, filter, year and unit, or one person entry.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

sealed class DetailSelection {
    /**
     * Only count may be null; every other field is required.
     */
    data class Graph(
        val summaryType: TithingDeclarationSummaryType,
        val filterType: TithingDeclarationStatType,
        val year: Int,
        val unitNumber: UnitNumber,
        val count: Int?,
    ) : DetailSelection()

    data class Person(
        val personUiModel: TithingDeclarationListEntryUiModel.Person,
    ) : DetailSelection()
}
