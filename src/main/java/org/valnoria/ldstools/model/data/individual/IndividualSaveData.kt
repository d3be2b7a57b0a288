/*
 * Serializable bundle of an individual's phone, email and privacy, keyed by individual and
 * household uuid, with non-null phone and email.
 */
package org.valnoria.ldstools.model.data.individual

import java.io.Serializable

import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy

data class IndividualSaveData(
    val individualUuid: String,
    val householdUuid: String,
    val phoneNumber: String,
    val emailAddress: String,
    val privacy: IndividualPrivacy,
) : Serializable
