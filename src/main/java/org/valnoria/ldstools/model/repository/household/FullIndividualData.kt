/*
 * Groups one individual row with its related records: an optional marriage and lists of
 * ordinances, class rolls, positions and permissions. Any of these lists may be empty. As a data
 * class, it compares equal only when every field matches.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity
import org.valnoria.ldstools.database.member.entities.individual.IndividualPermission
import org.valnoria.ldstools.database.member.entities.marriage.Marriage
import org.valnoria.ldstools.database.member.entities.ordinance.Ordinance
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.unitclassroll.ClassRoll

data class FullIndividualData(
    val individual: IndividualEntity,
    val marriage: Marriage?,
    val ordinances: List<Ordinance>,
    val classes: List<ClassRoll>,
    val positions: List<PositionEntity>,
    val individualPermissions: List<IndividualPermission>,
)
