/*
 * A mutable holder for one email address with an optional type and privacy level.
 */
package org.valnoria.ldstools.repo.member.email

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.email.EmailType

data class Email(
    var email: String,
    var type: EmailType?,
    var privacy: PrivacyLevel?,
)
