/*
 * Builds the household detail screen state for tithing declarations. It reads stored entries for a
 * whole household or a single member, lays unsaved edits from pendingChanges over them, and turns
 * each entry into chip lists for declarer and status. A chip click writes to pendingChanges, which
 * re-runs the combine and re-emits the mapped entries. The save menu item sends pendingChanges to
 * the repository and then calls saveAndNavigateBack. Every flow is made into a state flow in the
 * caller's scope, with its own initial value.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import javax.inject.Inject
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valroro.membertools.shared.data.tithingdeclaration.Declarer
import org.valroro.membertools.shared.data.tithingdeclaration.TithingDeclarationStatus
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.tithingdeclaration.stringId
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationMemberEntry
import org.valnoria.ldstools.database.finance.tithingdeclaration.PendingDeclarationEntry
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ext.stateInDefault

/**
 * Keeps no state between calls: each invoke creates fresh flows, so two screens never share
 * pending edits.
 */
class GetHouseholdDetailUiStateUseCase @Inject constructor(
    val tithingDeclarationRepository: TithingDeclarationRepository,
    private val featureRepository: FeatureRepository,
    private val dateUtil: DateUtil,
    private val fileUtil2: FileUtil2,
) {

    operator fun invoke(
        scope: CoroutineScope,
        detailArgs: TithingDeclarationDetailArgs.Individual,
        unit: ChurchUnit?,
        saveAndNavigateBack: () -> Unit,
        showExtra: () -> Unit,
    ): TithingDeclarationDetailUiState.HouseholdDetailUiState {
        // Starts at 0 and is only moved by the mapping below, so it stays 0 if the requested
        // individual is not among the entries.
        val initialIndex = MutableStateFlow(0)
        // Unsaved edits held in memory until save. The onChange callback removes a member's old
        // entry before appending the new one, so each member has at most one entry here.
        val pendingChanges = MutableStateFlow<List<PendingDeclarationEntry>>(emptyList())
        // Null until onSelectIndividual is called.
        val selectedIndividual = MutableStateFlow<Pair<IndividualUuid, UnitNumber>?>(null)

        val unitNumber = detailArgs.unitNumber
        // Starts false, so chips are disabled and no save item appears until the access flow
        // emits.
        val isEditable = featureRepository.hasAccessForUnitFlow(FeatureType.RECORD_TITHING_DECLARATIONS, unitNumber.value)
            .stateInDefault(scope, false)

        val year = detailArgs.year
        // Starts false, so the "undeclared" and "unknown" chips are shown until the repository
        // reports the year as complete.
        val yearIsComplete = tithingDeclarationRepository.getIsYearCompleteFlow(year, unitNumber)
            .stateInDefault(scope, false)

        // A household id loads every member of that household; without one, only the requested
        // individual is shown.
        val householdEntriesFlow = when {
            detailArgs.householdId != null -> {
                tithingDeclarationRepository.getEntriesByHouseholdIdFlow(year, householdId = detailArgs.householdId)
            }

            else -> {
                // Wraps the single entry in a list so the code below handles both cases the same
                // way.
                tithingDeclarationRepository.getEntryByMemberUuidFlow(year, detailArgs.individualUuid)
                    .mapLatest { listOf(it) }
            }
        }

        // Each new list of stored entries cancels the previous combine and starts a new one
        // against the current edit, access and year state.
        val householdEntries = householdEntriesFlow.transformLatest { memberEntries ->
            emitAll(
                combine(isEditable, pendingChanges, yearIsComplete) { isEditable2, pendingChanges2, yearIsComplete2 ->
                    memberEntries.mapIndexed { index, memberDeclarationEntry ->
                        val entry = pendingChanges2.firstOrNull { it.memberUuid == memberDeclarationEntry.memberUuid }
                            ?.let { // Map any pending changes to this entry
                                // A pending edit replaces only status and declarer. Name, birth
                                // date and the other fields still come from the stored entry.
                                memberDeclarationEntry.copy(
                                    status = it.status,
                                    declarer = it.declarer,
                                )
                            }
                            ?: memberDeclarationEntry

                        // Written as a side effect of mapping, and again on every re-emission. If
                        // the requested individual is third in the household, this sets 2.
                        if (memberDeclarationEntry.memberUuid == detailArgs.individualUuid)
                            initialIndex.value = index

                        // The callback builds from pendingChanges2, the snapshot this combine run
                        // received. It drops that snapshot's entry for this member and appends the
                        // new one, so other members' edits survive.
                        mapDisplayDeclarationMemberEntry(
                            entry,
                            isEditable2,
                            yearIsComplete2,
                            unit?.proxy == true,
                        ) { newPendingEntry ->
                            pendingChanges.value =
                                pendingChanges2.filter { it.memberUuid != memberDeclarationEntry.memberUuid } + newPendingEntry
                        }
                    }
                }
            )
        }
            .stateInDefault(scope, emptyList())

        // The save item is hidden while any pending entry has exactly one of status and declarer
        // set. For example, status set and declarer null gives false != true, which is true, so
        // the list is empty.
        val appBarMenuItems = combine(pendingChanges, isEditable) { pendingChanges2, isEditable2 ->
            when {
                // Entries with only one of status and declarer set cannot be saved
                pendingChanges2.any { it.status == null != (it.declarer == null) } -> emptyList()

                // Also reached when there are no pending changes, so save is offered even with
                // nothing edited.
                isEditable2 -> {
                    listOf(
                        AppBarMenuItem.Icon(
                            Icons.Default.Check,
                            { stringResource(R.string.save) },
                            {
                                // Reads pendingChanges.value at click time rather than a captured
                                // snapshot, then navigates back right after the call returns.
                                tithingDeclarationRepository.updateTithingDeclarationsAsync(pendingChanges.value, detailArgs.year, detailArgs.unitNumber)
                                saveAndNavigateBack()
                            },
                        )
                    )
                }

                else -> emptyList()
            }
        }
            .stateInDefault(scope, emptyList())

        return TithingDeclarationDetailUiState.HouseholdDetailUiState(
            householdEntries,
            isEditable,
            initialIndex,
            appBarMenuItems,
            selectedIndividual,
            onSelectIndividual@{ individualUuid, unitNumber ->
                val selected = individualUuid to unitNumber
                // Stores the selection before showExtra runs, so whatever showExtra opens can read
                // it.
                selectedIndividual.value = selected
                showExtra()
            },
            { dateUtil.getAge(it) },
        )
    }

    /**
     * Turns one entry into its display form. The two chip lists carry callbacks that report edits
     * as PendingDeclarationEntry values through onChange.
     */
    private fun mapDisplayDeclarationMemberEntry(
        entry: DeclarationMemberEntry,
        isEditable: Boolean,
        isYearComplete: Boolean,
        isProxy: Boolean,
        onChange: (PendingDeclarationEntry) -> Unit,
    ): DisplayDeclarationMemberEntry {
        // isProxy comes from the unit's proxy flag and is passed through to the photo lookup.
        val individualPhotoUri = fileUtil2.getIndividualPhotoUri(
            entry.unitNumber,
            entry.memberUuid,
            isProxy,
        )
        val memberUuid = entry.memberUuid
        val unitNumber = entry.unitNumber
        val displayName = entry.displayName

        // Clearing the declarer or the status clears both
        val declaredBy = getDeclaredByChips(entry.declarer, isEditable, isYearComplete) { declarer ->
            if (declarer == null) {
                onChange(
                    PendingDeclarationEntry(
                        memberUuid = entry.memberUuid,
                        declarer = null,
                        status = null,
                    )
                )
            } else {
                // Keeps the entry's current status. If the status is null and MEMBER is chosen,
                // the pending entry has only a declarer, which hides save until a status is
                // picked.
                onChange(
                    PendingDeclarationEntry(
                        memberUuid = entry.memberUuid,
                        declarer = declarer,
                        status = entry.status,
                    )
                )
            }
        }
        val status = getStatusChips(entry.status, isEditable, isYearComplete) { value ->
            if (value == null) {
                onChange(
                    PendingDeclarationEntry(
                        memberUuid = entry.memberUuid,
                        declarer = null,
                        status = null,
                    )
                )
            } else {
                // Keeps the entry's current declarer, mirroring the declarer branch, so picking a
                // status alone can also leave a half-filled entry.
                onChange(
                    PendingDeclarationEntry(
                        memberUuid = entry.memberUuid,
                        declarer = entry.declarer,
                        status = value,
                    )
                )
            }
        }

        return DisplayDeclarationMemberEntry(
            individualPhotoUri,
            memberUuid,
            unitNumber,
            displayName,
            entry.birthDate,
            entry.sex,
            status,
            declaredBy,
        )
    }

    /**
     * Chips appear in order: undeclared (only while the year is open), member, leader. At most one
     * is selected. If the year is complete and declarer is null, none is selected.
     */
    private fun getDeclaredByChips(
        declarer: Declarer?,
        isEditable: Boolean,
        isYearComplete: Boolean,
        onClick: (Declarer?) -> Unit,
    ): List<FilterChipState> = buildList {
        // Once the year is complete, the undeclared chip is gone, so a declarer can be switched
        // but not cleared from this list.
        if (!isYearComplete) {
            add(
                FilterChipState(
                    false,
                    declarer == null,
                    { stringResource(R.string.tithing_declaration_undeclared) },
                    if (declarer == null) Icons.Default.Check else null,
                    isEditable,
                    { onClick(null) },
                )
            )
        }
        add(
            FilterChipState(
                false,
                Declarer.MEMBER == declarer,
                { stringResource(Declarer.MEMBER.stringId()) },
                if (Declarer.MEMBER == declarer) Icons.Default.Check else null,
                isEditable,
                { onClick(Declarer.MEMBER) },
            )
        )
        add(
            FilterChipState(
                false,
                Declarer.LEADER == declarer,
                { stringResource(Declarer.LEADER.stringId()) },
                if (Declarer.LEADER == declarer) Icons.Default.Check else null,
                isEditable,
                { onClick(Declarer.LEADER) },
            )
        )
    }

    /**
     * One "unknown" chip while the year is open, then one chip per TithingDeclarationStatus entry
     * in enum order. Only the chip equal to the current status shows the check icon.
     */
    private fun getStatusChips(
        status: TithingDeclarationStatus?,
        isEditable: Boolean,
        isYearComplete: Boolean,
        onClick: (TithingDeclarationStatus?) -> Unit,
    ): List<FilterChipState> = buildList {
        if (!isYearComplete) {
            add(
                FilterChipState(
                    false,
                    status == null,
                    { stringResource(R.string.unknown) },
                    if (status == null) Icons.Default.Check else null,
                    isEditable,
                    { onClick(null) },
                )
            )
        }
        // The chips follow enum order, so adding a status value adds a chip here with no other
        // change.
        addAll(
            TithingDeclarationStatus.entries.map { value ->
                FilterChipState(
                    false,
                    value == status,
                    { stringResource(value.stringId()) },
                    if (value == status) Icons.Default.Check else null,
                    isEditable,
                    { onClick(value) },
                )
            }
        )
    }
}
