/*
 * Holds the target household for a join move: the membership number and lookup data entered, and
 * the household's name.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.recordmemberinfo.entities.moveout.TargetHouseholdLookupData

data class MoveOutTargetHousehold(
    val mrn: String?,
    val lookupData: TargetHouseholdLookupData?,
    val householdName: String?,
)
