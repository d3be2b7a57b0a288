/*
 * Bundles one companionship's uuid with its companions and the assignments displayed for it, both
 * held as read-only lists.
 */
package org.valnoria.ldstools.database.member.entities.ministering

import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringCompanionData
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned

data class MinisteringCompanionship(
    val uuid: String,
    val companions: List<MinisteringCompanionData>,
    val assigned: List<DisplayMinisteringAssigned>
)
