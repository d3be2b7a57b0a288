/*
 * Turns the repository's stream of the current user's header info into a StateFlow holding a name
 * and photo reference. That StateFlow stays active within the scope the caller passes in.
 */
package org.valnoria.ldstools.ux.pin

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.profile.ProfileInfo
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.mobile.ext.stateInDefault

class ProfileInfoUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    /**
     * mapLatest cancels a photo lookup still running when newer header info arrives, so a stale
     * result never replaces a fresh one. The state starts at null, as it is when no user is found.
     */
    operator fun invoke(coroutineScope: CoroutineScope): StateFlow<ProfileInfo?> =
        individualRepository
            .findCurrentUserHeaderInfoFlow()
            .mapLatest { currentUserHeaderInfoModel ->
                if (currentUserHeaderInfoModel == null) return@mapLatest null

                // The photo reference is resolved from the unit number and individual uuid
                // together.
                val photoRef = getIndividualPhotoRefUseCase(currentUserHeaderInfoModel.unitNumber, currentUserHeaderInfoModel.individualUuid)
                ProfileInfo(
                    photoRef = photoRef,
                    name = currentUserHeaderInfoModel.preferredName,
                )
            }
            .stateInDefault(coroutineScope, null)
}
