/*
 * Holds a user's contact details, where any of contactInfo, phone or email may be null.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import org.valnoria.ldstools.repo.member.contact.ContactInfo
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone

data class UserContactInfo(
    val contactInfo: ContactInfo?,
    val phone: Phone?,
    val email: Email?
)
