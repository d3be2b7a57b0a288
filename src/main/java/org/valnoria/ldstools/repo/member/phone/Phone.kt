/*
 * Mutable phone record in which only the raw number is required, while type, privacy, E.164 form
 * and supported features may be null.
 */
package org.valnoria.ldstools.repo.member.phone

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.core.data.phone.Support

data class Phone(
    var number: String,
    var type: PhoneType?,
    var privacy: PrivacyLevel?,
    var e164: String?,
    var supports: List<Support>?,
)
