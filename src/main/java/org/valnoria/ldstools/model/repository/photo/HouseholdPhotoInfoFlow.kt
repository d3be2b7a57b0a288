/*
 * Builds the HouseholdPhotoInfo for one household from its view permission, its stored photo
 * record and the caller's flags. The result is either a bare info with only the owner and add
 * flags, or one that also has the local photo file, the remote url, the record version and proxy
 * data.
 */
package org.valnoria.ldstools.model.repository.photo

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.database.member.entities.household.HouseholdPhoto
import org.valnoria.ldstools.model.sync.ProxyData

internal fun PhotoRepository.householdPhotoInfo(
    householdDevice: Household,
    isFullscreen: Boolean,
    isDeviceOwner: Boolean?,
    proxyData: ProxyData?,
    tempImageUri: String?,
    it: HouseholdPhoto?,
): HouseholdPhotoInfo =
    if (!householdDevice.viewPhoto ||
        (it?.deleted == true && it.uploaded == false)
    ) {
        // A photo record that is deleted but not yet uploaded counts the same as no view
        // permission, so no file or url is given out.
        HouseholdPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
        )
    } else {
        val householdPhotoFile = getHouseholdPhotoPath(
            unitNumber = householdDevice.unitNumber,
            householdUuid = householdDevice.uuid,
            isFullscreen = isDeviceOwner == true,
        )
        // Proxy data is passed on only when isDeviceOwner is true, and a null isDeviceOwner counts
        // as false.
        HouseholdPhotoInfo(
            deviceOwner = isFullscreen,
            canAdd = isDeviceOwner == true,
            file = householdPhotoFile?.toFile(),
            url = getHouseholdPhotoUrl(householdDevice.uuid),
            version = it?.version?.toString(),
            proxyData = if (isDeviceOwner == true) proxyData else null,
            tempImageUri = tempImageUri
        )
    }
