package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import javax.inject.Inject
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository

/**
 * Exposes the repository internally so the multi-unit helpers in this package can query it.
 */
class GetCombinedUnitsGraphUiStateUseCase @Inject constructor(
    internal val tithingDeclarationRepository: TithingDeclarationRepository,
)
