/*
 * Produces a stream of ProfileImageRequestBuilder values for one individual's profile photo. The
 * uuid-and-unit entry watches IndividualRepository for the individual and switches to the
 * individual entry, which maps each PhotoRepository photo info emission to a builder. A missing
 * individual yields null. The result keeps emitting as either repository updates, rather than
 * answering once.
 */
package org.valnoria.ldstools.domain.member

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetIndividualProfileImageRequestBuilderUseCase @Inject constructor(
    private val photoRepository: PhotoRepository,
    private val individualRepository: IndividualRepository,
) {
    /**
     * flatMapLatest cancels the photo flow of the previous Individual whenever a new one is
     * emitted, so a changed record restarts the photo lookup. Repository arguments run unit first,
     * then uuid.
     */
    public operator fun invoke(individualUuid: String, unitNumber: Long): Flow<ProfileImageRequestBuilder?> =
        individualRepository.getIndividualForUuidFlow(unitNumber, individualUuid)
            .flatMapLatest { individual ->
                when (individual) {
                    // Missing individual: emit one null, and wait for the next upstream value.
                    null -> flowOf(null)
                    else -> invoke(individual)
                }
            }

    /**
     * Each builder takes its thumbnail from the photo info's own thumbnailFile, next to the full
     * photo file, URL, network flag and proxy data.
     */
    public operator fun invoke(individual: Individual): Flow<ProfileImageRequestBuilder> =
        photoRepository.getIndividualPhotoInfoFlow(individual)
            .mapLatest { individualPhotoInfo ->
                ProfileImageRequestBuilder(
                    localImageFile = individualPhotoInfo.photoFile,
                    url = individualPhotoInfo.photoUrl,
                    thumbnailFile = individualPhotoInfo.thumbnailFile,
                    networkEnabled = individualPhotoInfo.enabled,
                    proxyData = individualPhotoInfo.proxyData,
                    deviceProxy = individualPhotoInfo.deviceProxy,
                )
            }
}
