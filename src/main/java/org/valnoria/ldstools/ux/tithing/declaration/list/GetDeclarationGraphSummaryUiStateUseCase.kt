package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository

/**
 * Holds the repository and date formatter that the flat-map helpers below reach through it; it has
 * no logic of its own.
 */
class GetDeclarationGraphSummaryUiStateUseCase(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
    internal val dateUtil: DateUtil,
) {
}
