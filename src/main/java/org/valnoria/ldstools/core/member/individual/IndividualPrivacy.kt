/*
 * Holds two nullable privacy levels, one for birthday and month and one for the photo, which
 * isPrivate reads.
 */
package org.valnoria.ldstools.core.member.individual

import org.valnoria.ldstools.core.data.PrivacyLevel

interface IndividualPrivacy {
    val birthDayAndMonthPrivacy: PrivacyLevel?

    val photoPrivacy: PrivacyLevel?
}
