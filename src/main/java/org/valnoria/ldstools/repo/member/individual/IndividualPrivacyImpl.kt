/*
 * Holds an individual's photo and birth day-and-month privacy levels, both defaulting to STAKE, as
 * a serializable IndividualPrivacy implementation.
 */
package org.valnoria.ldstools.repo.member.individual

import java.io.Serializable

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.member.individual.IndividualPrivacy

data class IndividualPrivacyImpl(
    override val photoPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    override val birthDayAndMonthPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
) : IndividualPrivacy, Serializable
