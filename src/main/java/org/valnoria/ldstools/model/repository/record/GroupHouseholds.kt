/*
 * Splits individuals into one list per household UUID, in order of each household's first
 * appearance; empty input yields an empty list.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.MoveOutFoundIndividual

internal fun groupHouseholds(individuals: List<MoveOutFoundIndividual>) = individuals.groupBy { it.householdUuid }.values.toList()
