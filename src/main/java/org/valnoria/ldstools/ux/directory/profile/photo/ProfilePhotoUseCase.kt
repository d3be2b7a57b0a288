/*
 * Builds the UI state for a profile photo screen. The photo type picks either the individual or
 * the household image-request use case. That use case's flow is turned into a state flow in the
 * caller's scope, starting at null. It is paired with composable lambdas that resolve the title
 * and content description strings when the UI draws them.
 */
package org.valnoria.ldstools.ux.directory.profile.photo

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.mobile.ext.stateInDefault

class ProfilePhotoUseCase @Inject constructor(
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val getHouseholdProfileImageRequestBuilderUseCase: GetHouseholdProfileImageRequestBuilderUseCase,
) {
    /**
     * The returned flow is shared in the given scope, so pass one that lives as long as the
     * screen. Until the first image request builder arrives, the flow holds null, and the UI must
     * handle that value.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        type: PhotoType,
        unitNumber: Long,
        individualUuid: String,
    ): ProfilePhotoUiState =
        when (type) {
            // For an individual photo, the title and the content description come from two
            // different string resources.
            PhotoType.INDIVIDUAL -> ProfilePhotoUiState(
                title = { stringResource(id = R.string.photo) },
                imageRequestBuilderFlow = getIndividualProfileImageRequestBuilderUseCase(
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                ).stateInDefault(scope = coroutineScope, initialValue = null),
                contentDescription = { stringResource(id = R.string.individual_photo) },
            )

            // For a household photo, one string serves as both title and content description. Both
            // branches pass the same individualUuid and unitNumber, so the household lookup is
            // keyed by an individual's id.
            PhotoType.HOUSEHOLD -> ProfilePhotoUiState(
                title = { stringResource(id = R.string.household_photo) },
                imageRequestBuilderFlow = getHouseholdProfileImageRequestBuilderUseCase(
                    individualUuid = individualUuid,
                    unitNumber = unitNumber,
                ).stateInDefault(scope = coroutineScope, initialValue = null),
                contentDescription = { stringResource(id = R.string.household_photo) },
            )
        }
}
