/*
 * Builds a live profile image request for a returned missionary, either from the mission era and
 * missionary UUID strings or from an entity already loaded. The string overload watches the
 * repository record and switches to the photo-info flow of each entity it emits. A change to the
 * record or to its photo info therefore produces a new request.
 */
package org.valnoria.ldstools.domain.member

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetReturnedMissionaryImageRequestBuilderUseCase @Inject constructor(
    private val photoRepository: PhotoRepository,
    private val returnedMissionaryRepository: ReturnedMissionaryRepository,
) {
    operator fun invoke(missionEraUuid: String, uuid: String): Flow<ProfileImageRequestBuilder?> {
        return returnedMissionaryRepository.getReturnedMissionaryFlow(missionEraUuid = MissionEraUuid(missionEraUuid), returnedMissionaryUuid = ReturnedMissionaryUuid(uuid))
            .transformLatest {
                // A missing record emits a single null. transformLatest cancels the photo flow of
                // an earlier record as soon as a newer one arrives.
                if (it == null) emitAll(flowOf(null))
                else emitAll(invoke(missionary = it))
            }
    }

    operator fun invoke(missionary: ReturnedMissionaryEntity): Flow<ProfileImageRequestBuilder?> {
        return photoRepository.getReturnedMissionaryPhotoInfoFlow(missionary = missionary)
            .mapLatest {
                // Each photo-info emission is copied field by field into a request, including the
                // network flag and both proxy settings.
                ProfileImageRequestBuilder(
                    localImageFile = it.photoFile,
                    url = it.photoUrl,
                    thumbnailFile = it.thumbnailFile,
                    networkEnabled = it.enabled,
                    proxyData = it.proxyData,
                    deviceProxy = it.deviceProxy
                )
            }
    }
}
