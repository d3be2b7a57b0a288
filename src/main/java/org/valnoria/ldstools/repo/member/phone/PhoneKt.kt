/*
 * Extensions that judge a Phone's privacy and copy it with a replaced E.164 value.
 */
@file:JvmName("PhoneKt")

package org.valnoria.ldstools.repo.member.phone

import org.valnoria.ldstools.core.data.PrivacyLevel

/**
 * Any privacy other than STAKE, including null, counts as private.
 */
val Phone.isPrivate get() = privacy != PrivacyLevel.STAKE

/**
 * Returns a new Phone and leaves the receiver unchanged.
 */
fun Phone.getFormatted(formattedE164 : String) = Phone(number, type, privacy, formattedE164, supports)
