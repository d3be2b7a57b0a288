package org.valnoria.ldstools.ux.directory.list

import java.time.MonthDay
import kotlinx.coroutines.flow.firstOrNull
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.database.member.entities.directory.DirectoryHousehold
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectoryIndividual2
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.database.member.entities.directory.DirectoryMissionary
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchIndividual
import org.valnoria.ldstools.database.member.entities.directory.DirectorySearchMissionary
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.util.DateUtil

/**
 * Maps any directory row to its UI model; image builders are awaited, so this must run in a
 * coroutine.
 */
suspend fun DirectoryItem.mapToDirectoryUiModel(
    getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    showUnitName: Boolean = true,
    sort: DirectorySort? = null,
    dateUtil: DateUtil? = null
): DirectoryUiModel {
    // Search and non-search variants map identically except DirectoryIndividual2, whose sub text
    // is computed from sort and query.
    return when (val item = this) {
        is DirectoryIndividual -> DirectoryUiModel.Individual(
            memberUuid = item.uuid,
            unitNumber = item.unitNumber,
            imgRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                memberUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            displayName = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.subText,
        )

        is DirectoryMissionary -> DirectoryUiModel.Missionary(
            returnedMissionaryUuid = ReturnedMissionaryUuid(item.uuid),
            missionEraUuid = MissionEraUuid(item.missionEraUuid),
            imgRequestBuilder = getReturnedMissionaryImageRequestBuilderUseCase.invoke(
                missionEraUuid = MissionEraUuid(item.missionEraUuid),
                returnedMissionaryUuid = ReturnedMissionaryUuid(item.uuid),
            ).firstOrNull(),
            displayName = item.displayName,
            sortName = item.sortName,
            subText = item.subText,
        )

        is DirectorySearchIndividual -> DirectoryUiModel.Individual(
            memberUuid = item.uuid,
            unitNumber = item.unitNumber,
            imgRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                memberUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            displayName = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.subText,
        )

        is DirectorySearchMissionary -> DirectoryUiModel.Missionary(
            returnedMissionaryUuid = ReturnedMissionaryUuid(item.uuid),
            missionEraUuid = MissionEraUuid(item.missionEraUuid),
            imgRequestBuilder = getReturnedMissionaryImageRequestBuilderUseCase.invoke(
                missionEraUuid = MissionEraUuid(item.missionEraUuid),
                returnedMissionaryUuid = ReturnedMissionaryUuid(item.uuid),
            ).firstOrNull(),
            displayName = item.displayName,
            sortName = item.sortName,
            subText = item.subText,
        )

        is DirectoryIndividual2 -> DirectoryUiModel.Individual(
            memberUuid = item.uuid,
            unitNumber = item.unitNumber,
            imgRequestBuilder = getIndividualProfileImageRequestBuilderUseCase.invoke(
                memberUuid = item.uuid,
                unitNumber = item.unitNumber,
            ).firstOrNull(),
            displayName = item.displayName,
            sortName = item.sortName,
            householdUuid = item.householdUuid,
            familyName = item.familyName,
            birthDay = item.birthDay,
            birthMonth = item.birthMonth,
            subText = item.getSubText(sort, dateUtil, showUnitName),
        )

        is DirectoryHousehold -> throw IllegalStateException("Invalid Item Type")
    }
}

// Shows the field that matched the search query (or the birthday when sorted by birthday), plus the unit name.
fun DirectoryIndividual2.getSubText(
    sort: DirectorySort?,
    dateUtil: DateUtil?,
    showUnitName: Boolean,
): List<String> = buildList {
    // Local copies let smart casts work on the nullable properties inside the branches below.
    val phones = phones
    val emails = emails
    val searchText = queryString
    val birthMonth = birthMonth?.toInt()
    val birthDay = birthDay?.toInt()
    // MonthDay.of throws on an invalid pair, e.g. month 2 day 30, so stored values must form a
    // real date.
    val birthMonthDay = if (birthMonth != null && birthDay != null) MonthDay.of(birthMonth, birthDay) else null
    // A match on the preferred name is already visible, so only matches in other fields get a sub
    // text line.
    if (searchText.isNotBlank() && !preferredName.contains(searchText, true)) {
        // Phones and emails are comma-joined lists; only the entry containing the query is shown,
        // e.g. "555-1234,555-9876" with query "9876" shows "555-9876".
        if (phones?.contains(searchText, true) == true) {
            add(phones.split(",").find { it.contains(searchText, true) }.orEmpty())
        } else if (emails?.contains(searchText, true) == true) {
            add(emails.split(",").find { it.contains(searchText, true) }.orEmpty())
        } else if (address?.contains(searchText, true) == true) {
            add(address.orEmpty())
        }
    } else {
        // The birthday line appears only without a differing search match and only when both month
        // and day are present.
        if (DirectorySortBottomSheetUseCase.BIRTHDAY_SORT.contains(sort) && birthMonthDay != null) {
            // A null dateUtil yields an empty string, which the final filter removes.
            add(dateUtil?.formatBirthdayText(birthMonthDay, birthdayHasBeen = false, showBirthday = false).orEmpty())
        }
    }

    // The unit name is appended last, so it always follows any match or birthday line.
    if (showUnitName) {
        add(DirectoryIndividual.formatUnitName(unitName))
    }
}.filter { it.isNotEmpty() }
