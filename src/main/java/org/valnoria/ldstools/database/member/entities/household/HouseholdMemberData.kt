/*
 * Bundles eight flat lists of member-related records, one per entity type, so they can be passed
 * or returned together as one value.
 */
package org.valnoria.ldstools.database.member.entities.household

import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission
import org.valnoria.ldstools.database.member.entities.marriage.Marriage
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.database.member.entities.phone.PhoneEntity
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll

/**
 * Nothing here links the lists to each other, so any matching of rows to an individual happens in
 * the code that reads them, and any list may be empty.
 */
data class HouseholdMemberData(
    val individuals: List<IndividualEntity>,
    val phones: List<PhoneEntity>,
    val marriages: List<Marriage>,
    val ordinances: List<Ordinance>,
    val classes: List<ClassRoll>,
    val positions: List<PositionEntity>,
    val permissions: List<IndividualPermission>,
    val emails: List<EmailEntity>
)
