/*
 * Holds one email address of an individual in a unit, with a nullable type and stake privacy by
 * default.
 */
package org.valnoria.ldstools.database.member.entities.email

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.EmailType

data class EmailEntity(
    var individualUuid: String,
    var unitNumber: Long,
    var email: String,
    var type: EmailType?,
    var privacy: PrivacyLevel = PrivacyLevel.STAKE,
)
