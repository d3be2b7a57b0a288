/*
 * Maps one combined stats record to one summary per summary type. Each summary pairs that type's
 * count with the potential count as progress and attaches a graph selection.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationSummary
import org.valnoria.ldstools.ux.tithing.declaration.list.DetailSelection
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

internal class SummaryListBuilder(
    private val filter: org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType,
    private val year: Int?,
) {
    // One summary per summary type, each measured against the potential count
    fun build(stats: DeclarationStats) = TithingDeclarationSummaryType.entries.map { type ->
        val count = when (type) {
            // The when has no else branch, so any new summary type needs a branch here.
            TithingDeclarationSummaryType.FULL -> stats.full
            TithingDeclarationSummaryType.PART -> stats.part
            TithingDeclarationSummaryType.NON -> stats.non
            TithingDeclarationSummaryType.DECLARED_BY_BISHOP -> stats.leaderDeclared
        }
        // Year must be non-null here, which holds because the caller builds this only when a year
        // is selected. For example, potential 40 and full 10 gives FULL progress of 10 out of 40.
        DeclarationSummary(
            DeclarationProgress(stats.potential, count),
            DetailSelection.Graph(type, filter, year!!, UnitNumberConstant.DEFAULT, count),
        )
    }
}
