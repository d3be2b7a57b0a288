/*
 * Adds Individual.isPrivate: it is true unless birthday and photo privacy both equal STAKE, so a
 * null level also counts as private.
 */
@file:JvmName("IndividualKt")

package org.valnoria.ldstools.core.member.individual

import org.valnoria.ldstools.core.data.PrivacyLevel

fun Individual.isPrivate(): Boolean {
    return privacy.birthDayAndMonthPrivacy != PrivacyLevel.STAKE ||
            privacy.photoPrivacy != PrivacyLevel.STAKE
}
