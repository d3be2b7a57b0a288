/*
 * Builds the IndividualPhotoInfo for one person, following the same two paths as the household
 * builder. Hidden photos, and deleted photos that were never uploaded, give only the owner and add
 * flags. Otherwise the info carries the local file, the url, the version and proxy data.
 */
package org.valnoria.ldstools.model.repository.photo

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.entities.individual.IndividualPhoto
import org.valnoria.ldstools.model.sync.ProxyData

internal fun PhotoRepository.individualPhotoInfo(
    individual: Individual,
    isFullscreen: Boolean,
    isDeviceOwner: Boolean?,
    proxyData: ProxyData?,
    tempImageUri: String?,
    it: IndividualPhoto?,
): IndividualPhotoInfo =
    if (!individual.viewPhoto ||
        (it?.deleted == true && it.uploaded == false)
    ) {
        // The flag pair is computed the same way as in the full result, so callers still see
        // whether adding a photo is allowed.
        IndividualPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
        )
    } else {
        val individualPhotoFile = getIndividualPhotoPath(
            unitNumber = individual.unitNumber,
            individualUuid = individual.uuid,
            isFullscreen = isDeviceOwner == true,
        )
        // Both file and circularFile point at the same local path. The url is built from the
        // household uuid together with the individual uuid.
        IndividualPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
            file = individualPhotoFile?.toFile(),
            circularFile = individualPhotoFile?.toFile(),
            url = getIndividualPhotoUrl(individual.householdUuid, individual.uuid),
            version = it?.version?.toString(),
            proxyData = if (isDeviceOwner == true) proxyData else null,
            tempImageUri = tempImageUri
        )
    }
