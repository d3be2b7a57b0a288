/*
 * Holds household fields as they are edited; the defaults let it start empty and be filled in
 * field by field.
 */
package org.valnoria.ldstools.model.data.household

import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy

data class EditHousehold(
    var uuid: String = "",
    var unitNumber: Long = 0,
    var phone: String? = null,
    var email: String? = null,
    var privacy: HouseholdPrivacy = HouseholdPrivacy()
)
