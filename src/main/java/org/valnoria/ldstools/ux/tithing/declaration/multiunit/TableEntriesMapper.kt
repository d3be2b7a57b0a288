/*
 * Maps each year's stats to one table entry, keeping list order, by pairing that year's potential
 * with the count for the chosen status. An empty list gives no entries.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableEntry
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

// Turns yearly stats into table entries counting the given declaration status
internal class TableEntriesMapper(val stats: List<DeclarationStats>) {
    fun map(type: TithingDeclarationSummaryType): List<DeclarationTableEntry> =
        stats.map { stat ->
            val total = when (type) {
                TithingDeclarationSummaryType.FULL -> stat.full
                TithingDeclarationSummaryType.PART -> stat.part
                TithingDeclarationSummaryType.NON -> stat.non
                TithingDeclarationSummaryType.DECLARED_BY_BISHOP -> stat.leaderDeclared
            }

            // Example: a potential of 120 and a PART count of 15 give DeclarationProgress(120, 15)
            // for that year's row.
            val progress = DeclarationProgress(stat.potential, total)

            DeclarationTableEntry(
                progress = progress,
                year = stat.year,
            )
        }
}
