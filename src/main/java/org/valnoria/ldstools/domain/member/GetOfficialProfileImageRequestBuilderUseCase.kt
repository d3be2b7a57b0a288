/*
 * Takes the individual's profile image request flow and clears the local image and thumbnail files
 * from each request, so only its remaining fields, such as the URL, are used.
 */
package org.valnoria.ldstools.domain.member

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetOfficialProfileImageRequestBuilderUseCase @Inject constructor(
    private val useCase: GetIndividualProfileImageRequestBuilderUseCase
) {
    operator fun invoke(individual: Individual): Flow<ProfileImageRequestBuilder?> {
        // A null request stays null, and mapLatest drops any older mapping once a new request
        // arrives.
        return useCase.invoke(individual)
            .mapLatest { it?.copy(localImageFile = null, thumbnailFile = null) }
    }
}
