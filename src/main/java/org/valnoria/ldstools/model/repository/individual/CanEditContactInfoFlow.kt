package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.database.member.household.ContactInfoEditPermission

/**
 * Proxy permissions also require [isInAppRole]; otherwise the edit flag alone decides.
 */
internal fun IndividualRepository.canEditContactInfo(
    contactInfoEditPermission: ContactInfoEditPermission?,
    isInAppRole: Boolean
): Boolean {
    // A null permission is never proxy, so it falls to the else branch and yields false.
    return if (contactInfoEditPermission?.proxy == true) {
        isInAppRole && contactInfoEditPermission.editContact
    } else {
        contactInfoEditPermission?.editContact == true
    }
}
