/*
 * Routes tithing declaration detail arguments to the matching builder: Individual arguments
 * produce household detail state and Summary arguments produce graph detail state, both with the
 * same scope and unit.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

class GetTithingDeclarationDetailUiStateUseCase @Inject constructor(
    private val getHouseholdDetailUiStateUseCase: GetHouseholdDetailUiStateUseCase,
    private val getDeclarationGraphDetailUiStateUseCase: GetDeclarationGraphDetailUiStateUseCase,
) {
    operator fun invoke(
        scope: CoroutineScope,
        churchUnit: ChurchUnit?,
        detailArgs: TithingDeclarationDetailArgs,
        onHouseholdClicked: () -> Unit,
        onPersonClicked: () -> Unit,
    ): TithingDeclarationDetailUiState {
        // The when covers both argument kinds with no else. onHouseholdClicked is passed as the
        // household builder's saveAndNavigateBack, and onPersonClicked as its showExtra.
        return when (detailArgs) {
            is TithingDeclarationDetailArgs.Individual -> getHouseholdDetailUiStateUseCase.invoke(
                scope = scope,
                detailArgs = detailArgs,
                unit = churchUnit,
                saveAndNavigateBack = onHouseholdClicked,
                showExtra = onPersonClicked,
            )

            is TithingDeclarationDetailArgs.Summary -> getDeclarationGraphDetailUiStateUseCase.invoke(
                coroutineScope = scope,
                detailArgs = detailArgs,
                unit = churchUnit,
                onPersonClicked = onPersonClicked,
            )
        }
    }
}
