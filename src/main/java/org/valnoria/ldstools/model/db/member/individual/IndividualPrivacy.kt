/*
 * Mutable email, phone and photo privacy levels, each defaulting to STAKE; Serializable for Java
 * object serialization.
 */
package org.valnoria.ldstools.model.db.member.individual

import java.io.Serializable

import org.valnoria.ldstools.model.data.PrivacyLevel

data class IndividualPrivacy(
    var emailPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var phonePrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var photoPrivacy: PrivacyLevel = PrivacyLevel.STAKE
) : Serializable
