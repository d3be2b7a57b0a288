/*
 * Maps each year's stats to one table row, in the same order. An empty stats list gives no rows.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats

internal inline fun tableEntriesFor(
    stats: List<DeclarationStats>,
    type: TithingDeclarationSummaryType,
) = stats
    .map {
        // The status picks which count is the declared value against the potential. For example,
        // PART with potential 120 and part 30 gives DeclarationProgress(120, 30).
        val declared = when (type) {
            TithingDeclarationSummaryType.FULL -> it.full
            TithingDeclarationSummaryType.PART -> it.part
            TithingDeclarationSummaryType.NON -> it.non
            TithingDeclarationSummaryType.DECLARED_BY_BISHOP -> it.leaderDeclared
        }
        DeclarationTableEntry(DeclarationProgress(it.potential, declared), year = it.year)
    }
