/*
 * Carries a household's phone, email and privacy for saving; unlike EditHousehold, phone and email
 * cannot be null here.
 */
package org.valnoria.ldstools.model.data.household

import java.io.Serializable

import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy

data class HouseholdSaveData(
    val householdUuid: String,
    val unitNumber: Long,
    val phoneNumber: String,
    val emailAddress: String,
    val householdPrivacy: HouseholdPrivacy
) : Serializable
