/*
 * Decides whether a device may take profile photos and have photos enabled for an individual,
 * based on nullable settings.
 */
package org.valnoria.ldstools.model.repository.photo

internal fun profilePhotoPermissions(
    individualUuid: String?,
    canTakePhotosSetting: Boolean?,
    isDeviceOwner: Boolean,
    isHofOrCLCA: Boolean?,
    individualAllowProfilePhoto: Boolean?,
): ProfilePhotoPermissions =
    if (individualUuid != null && canTakePhotosSetting != null) {
        // Each flag needs the setting off or device ownership, plus its own true permission. For
        // example, canTakePhotosSetting=true with isDeviceOwner=false gives false for both flags.
        ProfilePhotoPermissions(
            deviceCanTakePhoto = (!canTakePhotosSetting || isDeviceOwner) && individualAllowProfilePhoto == true,
            devicePhotosEnabled = (!canTakePhotosSetting || isDeviceOwner) && isHofOrCLCA == true,
            individualUuid = individualUuid,
        )
    } else {
        // A null uuid or null setting turns off both flags, and a null uuid becomes an empty
        // string.
        ProfilePhotoPermissions(
            deviceCanTakePhoto = false,
            devicePhotosEnabled = false,
            individualUuid = individualUuid ?: "",
        )
    }
