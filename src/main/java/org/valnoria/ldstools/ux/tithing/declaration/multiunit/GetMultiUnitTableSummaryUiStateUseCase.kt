package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository

/**
 * Holds only the repository, which is internal so the stat flow helpers in this package can reach
 * it.
 */
class GetMultiUnitTableSummaryUiStateUseCase(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
)
