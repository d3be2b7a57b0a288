/*
 * Splits found individuals into households by household UUID, keeping first-seen order of
 * households and members.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInFoundIndividual

internal fun households(list: List<MoveInFoundIndividual>): List<List<MoveInFoundIndividual>> =
    list.groupBy { it.householdUuid }.values.toList()
