/*
 * Holds one phone entry being edited: country and dialing code, previous and current number,
 * privacy defaulting to STAKE, and support flags.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.database.form.entities.address.Country

data class PhoneData(
    val country: Country?,
    val dialingCode: String = "",
    val oldNumber: String? = null,
    val number: String? = null,
    val privacy: PrivacyLevel = PrivacyLevel.STAKE,
    val support: List<Support> = emptyList(),
)
