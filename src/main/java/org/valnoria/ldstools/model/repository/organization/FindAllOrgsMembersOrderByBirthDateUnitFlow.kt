/*
 * Chooses which birthday-ordered member query to observe for a unit and pairs each emitted list
 * with that unit, giving downstream steps the same pair shape as the no-unit case.
 */
package org.valnoria.ldstools.model.repository.organization

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual

@Suppress("SimplifyBooleanWithConstants")
internal fun findAllOrgsMembersOrderByBirthDateUnitFlow(
    databaseFnc: ChurchUnit?,
    memberDatabase: MemberDatabase,
    orgUuid: String?,
): Flow<Pair<ChurchUnit?, List<BirthdayIndividual>>> =
    if (databaseFnc == null) {
        // With no unit there is nothing to query, so one pair of null and an empty list is emitted
        // and the flow completes.
        flowOf(null to emptyList())
    } else {
        // Read once when the flow is built, so later emissions reuse this month value.
        val month = LocalDate.now().monthValue
        val individualDao = memberDatabase.individualDao()
        when {
            // A stake unit with a null or blank orgUuid queries by parent unit; a stake unit with
            // an org falls to the org branch below.
            databaseFnc.isStakeUnit && (orgUuid?.isBlank() ?: true) -> {
                individualDao.findAllDisplayForParentUnitOrderByBirthMonthAndDayFlow(
                    unitNumber = databaseFnc.unitNumber,
                    currentMonth = month,
                )
            }

            !orgUuid.isNullOrBlank() -> {
                individualDao.findAllDisplayForUnitAndOrgOrderByBirthMonthAndDayFlow(
                    unitNumber = databaseFnc.unitNumber,
                    orgUuid = orgUuid,
                    currentMonth = month,
                )
            }

            else -> {
                individualDao.findAllDisplayForUnitOrderByBirthMonthAndDayFlow(
                    unitNumber = databaseFnc.unitNumber,
                    currentMonth = month,
                )
            }
        }.mapLatest { members -> databaseFnc to members }
    }
