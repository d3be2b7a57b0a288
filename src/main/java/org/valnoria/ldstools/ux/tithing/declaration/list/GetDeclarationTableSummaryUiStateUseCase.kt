package org.valnoria.ldstools.ux.tithing.declaration.list

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository

/**
 * Scoped to the view model, so one instance is shared by everything injected into the same view
 * model.
 */
@ViewModelScoped
internal class GetDeclarationTableSummaryUiStateUseCase @Inject constructor(
    private val tithingDeclarationRepository: TithingDeclarationRepository,
) {
}
