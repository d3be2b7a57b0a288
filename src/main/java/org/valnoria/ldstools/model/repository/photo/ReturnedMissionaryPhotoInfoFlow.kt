/*
 * Builds an IndividualPhotoInfo for a returned missionary entity. The only gate is the entity's
 * viewPhoto flag, with no deleted or unuploaded check. When viewing is allowed, it looks up the
 * local photo path by individual uuid and adds the file, the url and, for device owners, the proxy
 * data.
 */
package org.valnoria.ldstools.model.repository.photo

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.model.sync.ProxyData

internal fun PhotoRepository.returnedMissionaryPhotoInfo(
    missionary: ReturnedMissionaryEntity,
    isFullscreen: Boolean,
    isDeviceOwner: Boolean?,
    proxyData: ProxyData?,
    tempImageUri: String?,
): IndividualPhotoInfo =
    if (!missionary.viewPhoto) {
        // Without view permission, only the owner and add flags are filled in.
        IndividualPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
        )
    } else {
        val path = getReturnedMissionaryPhotoPath(
            individualUuid = missionary.individualUuid,
            isFullscreen = isDeviceOwner == true,
        )
        // No version argument is given here, unlike the household and individual builders.
        IndividualPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
            file = path?.toFile(),
            circularFile = path?.toFile(),
            url = getReturnedMissionaryUrl2(missionary),
            proxyData = if (isDeviceOwner == true) proxyData else null,
            tempImageUri = tempImageUri
        )
    }
