/*
 * Builds the state for the tithing declaration summary (graph detail) screen: a title and a count
 * label derived from the arguments, plus a paged, searchable list of members. invoke feeds a
 * search-text StateFlow into transformLatest, which asks the repository for paged entries through
 * getMemberListFlow for each query. That method maps the summary type to a status or declarer
 * filter, turns each entry into a Person model with a subtitle and a photo reference, and inserts
 * headers between groups. Clicking an entry stores its uuid and unit number in a shared StateFlow
 * before the navigation callback runs.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationListEntryUiModel
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

/**
 * Keeps no state between calls; every invoke creates fresh flows, so each returned GraphDetail
 * owns its own search and selection state.
 */
class GetDeclarationGraphDetailUiStateUseCase @Inject constructor(
    private val stringResources: StringResources,
    private val tithingDeclarationRepository: TithingDeclarationRepository,
    private val fileUtil2: FileUtil2,
) {
    /**
     * Returns at once; the list is produced lazily when entriesFlow is collected, and its paging
     * caches live as long as coroutineScope.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        detailArgs: TithingDeclarationDetailArgs.Summary,
        unit: ChurchUnit?,
        onPersonClicked: () -> Unit,
    ): TithingDeclarationDetailUiState.GraphDetail {

        // A StateFlow hands its current value to new collectors, so the list query runs once with
        // the initial text before the user types anything.
        val searchTextFlow = MutableStateFlow("")
        val onSearchTextChanged: (String) -> Unit = { searchTextFlow.value = it }

        // Holds the clicked member's uuid and unit number; it is null until an entry is clicked.
        val selectedMemberUuidFlow = MutableStateFlow<Pair<IndividualUuid, UnitNumber>?>(null)

        val individualListFlow = searchTextFlow
            .transformLatest {
                // Without a unit there is nothing to query, so the list flow completes without
                // emitting any pages.
                val memberListFlow = if (unit != null) {
                    getMemberListFlow(
                        unit = unit,
                        year = detailArgs.year,
                        searchText = it,
                        sort = TithingDeclarationSort.NAME,
                        summaryType = detailArgs.summaryType,
                        filterType = detailArgs.filterType,
                    ).cachedIn(coroutineScope)
                } else emptyFlow()

                emitAll(memberListFlow)
            }

        val yearText = stringResources.getString(
            R.string.tithing_declaration_status_and_year,
            stringResources.getString(detailArgs.summaryType.stringRes),
            detailArgs.year,
        )

        // Stays null when the arguments carry no count. ADULT passes the count twice, once to
        // choose the plural form and once as the format argument, so a count of 1 selects the
        // singular text showing 1.
        val countText = detailArgs.count?.let {
            when (detailArgs.filterType) {
                TithingDeclarationStatType.ALL -> stringResources.getString(R.string.member_count, it)
                TithingDeclarationStatType.ADULT -> stringResources.getQuantityString(R.plurals.household_adult_count, it, it)
                TithingDeclarationStatType.MELCHIZEDEK -> stringResources.getString(R.string.melchizedek_count, it)
            }
        }

        return TithingDeclarationDetailUiState.GraphDetail(
            title = yearText,
            filterText = countText,
            searchTextFlow = searchTextFlow,
            onSearchTextChanged = onSearchTextChanged,
            entriesFlow = individualListFlow,
            onEntryClicked = { person ->
                selectedMemberUuidFlow.value = person.uuid to person.unitNumber
                onPersonClicked()
            },
            selectedIndividualFlow = selectedMemberUuidFlow,
        )
    }

    private fun getMemberListFlow(
        unit: ChurchUnit,
        year: Int,
        searchText: String?,
        sort: TithingDeclarationSort,
        summaryType: TithingDeclarationSummaryType,
        filterType: TithingDeclarationStatType,
    ): Flow<PagingData<TithingDeclarationListEntryUiModel>> {
        // The status and declarer filters never both get a value. FULL, PART and NON set only the
        // status, DECLARED_BY_BISHOP sets only declarer LEADER, and every other summary type
        // leaves both null.
        val status = when (summaryType) {
            TithingDeclarationSummaryType.FULL -> TithingDeclarationStatus.FULL
            TithingDeclarationSummaryType.PART -> TithingDeclarationStatus.PART
            TithingDeclarationSummaryType.NON -> TithingDeclarationStatus.NON
            else -> null
        }
        val declarer = when (summaryType) {
            TithingDeclarationSummaryType.DECLARED_BY_BISHOP -> Declarer.LEADER
            else -> null
        }

        // Only members of the unit's own (proxy or not) declarations are listed here.
        return tithingDeclarationRepository.getMemberListFlow(
            isProxy = unit.proxy,
            unitNumber = UnitNumber(unit.unitNumber),
            year = year,
            searchText = searchText.orEmpty(),
            sort = sort,
            status = status,
            memberFilter = filterType,
            declarer = declarer,
        ).mapLatest { pagingData ->
            pagingData.map { entry ->
                TithingDeclarationListEntryUiModel.Person(
                    uuid = entry.memberUuid,
                    householdId = entry.householdId,
                    unitNumber = entry.unitNumber,
                    name = entry.displayName,
                    subtitle = getSubtitle(
                        sex = entry.sex,
                        birthDate = entry.birthDate,
                    ),
                    photoRef = fileUtil2.getIndividualPhotoUri(
                        unitNumber = entry.unitNumber,
                        memberUuid = entry.memberUuid,
                        proxy = unit.proxy,
                    ),
                    status = entry.status,
                    declarer = entry.declarer,
                    householdHeader = entry.householdHeader ?: "",
                )
            }.insertSeparators<TithingDeclarationListEntryUiModel.Person, TithingDeclarationListEntryUiModel> { before, after ->
                // A header is inserted wherever the header of the following entry differs from the previous one
                val beforeSeparator = before?.getHeader(sort)
                // Headers are compared by id. The first entry (before is null) always gets its
                // header, an id change inserts the following entry's header, equal ids insert
                // nothing, and the end of the list (after is null) inserts nothing. For example,
                // header ids A, A, B give headers before the first A and before B only.
                val afterSeparator = after?.getHeader(sort)
                if (afterSeparator != null) {
                    when {
                        beforeSeparator == null -> afterSeparator
                        beforeSeparator.id != afterSeparator.id -> {
                            if (beforeSeparator.text != afterSeparator.text || afterSeparator.text.length > 1) afterSeparator
                            else afterSeparator.copy()
                        }

                        else -> null
                    }
                } else null
            }
        }
    }

    /**
     * Combines the sex label and the age. With a sex and an age of 34, the result is
     * sex_age_hyphen formatted with both; with only an age of 7, it is "7"; with neither, it is an
     * empty string.
     */
    private fun getSubtitle(sex: Sex?, birthDate: PartialDate?): String {
        val sexText = sex?.let { stringResources.getString(it.stringId()) }
        val age = birthDate?.calculateAge()

        return when {
            sexText != null && age != null -> stringResources.getString(R.string.sex_age_hyphen, sexText, age)
            sexText != null -> sexText
            else -> age?.toString() ?: ""
        }
    }

}
