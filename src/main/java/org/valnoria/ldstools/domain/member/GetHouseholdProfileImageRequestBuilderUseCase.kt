/*
 * Turns an individual or a household into a stream of ProfileImageRequestBuilder values built from
 * the household's photo info. The uuid-and-unit entry resolves the household through
 * HouseholdRepository, then hands it to the household entry, which watches PhotoRepository. Each
 * new photo info emission yields a fresh builder, so callers see updates as repository data
 * changes.
 */
package org.valnoria.ldstools.domain.member

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.photo.HouseholdPhotoInfo
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.ui.image.ProfileImageRequestBuilder

class GetHouseholdProfileImageRequestBuilderUseCase @Inject constructor(
    val photoRepository: PhotoRepository,
    val householdRepository: HouseholdRepository,
) {
    /**
     * flatMapLatest drops the photo flow of the previous household as soon as the repository emits
     * a new value, so only the current household's photo is followed. The repository takes
     * unitNumber before the uuid, the reverse of this method's parameters.
     */
    public operator fun invoke(individualUuid: String, unitNumber: Long): Flow<ProfileImageRequestBuilder?> = householdRepository
        .getHouseholdForIndividualFlow(unitNumber, individualUuid)
        .flatMapLatest { household ->
            when (household) {
                // No household for this individual: emit a single null, and wait for the next
                // upstream emission.
                null -> flowOf(null)
                else -> invoke(household)
            }
        }

    /**
     * mapLatest cancels an unfinished mapping when newer photo info arrives, though this mapping
     * does no suspending work.
     */
    public operator fun invoke(household: Household): Flow<ProfileImageRequestBuilder> =
        photoRepository.getHouseholdPhotoInfoFlow(household)
            .mapLatest { householdPhotoInfo: HouseholdPhotoInfo ->
                ProfileImageRequestBuilder(
                    localImageFile = householdPhotoInfo.photoFile,
                    url = householdPhotoInfo.photoUrl,
                    thumbnailFile = householdPhotoInfo.photoFile,
                    networkEnabled = householdPhotoInfo.enabled,
                    proxyData = householdPhotoInfo.proxyData,
                    deviceProxy = householdPhotoInfo.deviceProxy,
                )
            }
}
