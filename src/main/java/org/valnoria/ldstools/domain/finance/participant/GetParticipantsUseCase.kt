/*
 * Turns a participant filter into a paged stream of DisplayParticipant rows for a finance screen.
 * With no units selected it pages finance payees and enriches each with member quick info; with
 * units selected it pages members of those units and enriches each with ACH info. Both paths run
 * their per-item lookups inside mapLatest, so a newly emitted PagingData replaces work on the
 * previous one. The same two subtitle builders serve both paths.
 */
package org.valnoria.ldstools.domain.finance.participant

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.individual.QuickInfoWithCallings
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.finance.ParticipantRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository

class GetParticipantsUseCase @Inject constructor(
    private val participantRepository: ParticipantRepository,
    private val individualRepository: IndividualRepository,
    private val getPhotoUseCase: GetIndividualPhotoRefUseCase,
) {
    operator fun invoke(state: ParticipantFilterState): Flow<PagingData<DisplayParticipant>> =
        if (state.units.isEmpty()) {
            // An empty unit list means payee mode, the only mode where includeOutOfUnit is used.
            getFinancePayees(state.searchText, state.includeOutOfUnit)
        } else {
            getIndividuals(state.searchText, state.units)
        }

    /**
     * A payee is kept if out-of-unit rows are allowed, if it has no member UUID, or if the
     * member's unit matches its finance unit. Member data takes priority over the payee's own name
     * and contact subtitle.
     */
    private fun getFinancePayees(searchText: String, includeOutOfUnit: Boolean): Flow<PagingData<DisplayParticipant>> =
        participantRepository.searchParticipantsPaging(searchText)
            .mapLatest { pagingData ->
                pagingData
                    .map { p -> p to individualRepository.getQuickInfoWithCallings(p.memberUuid) }
                    .filter { (p, quickInfo) ->
                        includeOutOfUnit ||
                                p.memberUuid == null ||
                                (quickInfo?.unitNumber == p.financeUnitNumber)
                    }
                    .map { (p, quickInfo) ->
                        DisplayParticipant(
                            participantId = p.id,
                            memberUuid = quickInfo?.individualUuid,
                            unitNumber = p.financeUnitNumber,
                            name = quickInfo?.displayName ?: p.name,
                            subtitle = quickInfo?.let { buildSubtitle(it) } ?: buildSubtitle(p),
                            ach = p.hasAch,
                            photoRef = getPhotoUseCase(quickInfo?.unitNumber, quickInfo?.individualUuid)
                        )
                    }
            }

    /**
     * Every member of the given units is listed, even without a participant record. In that case
     * participantId is null and ach falls back to false.
     */
    private fun getIndividuals(
        searchText: String,
        units: List<Long>,
    ): Flow<PagingData<DisplayParticipant>> =
        individualRepository.searchIndividualsInUnitsPaging(units, searchText)
            .mapLatest { pagingData ->
                pagingData
                    .map { quickInfoWithCallings ->
                        val achInfo = participantRepository.getAchInfo(quickInfoWithCallings.individualUuid)
                        DisplayParticipant(
                            participantId = achInfo?.participantId,
                            memberUuid = quickInfoWithCallings.individualUuid,
                            unitNumber = quickInfoWithCallings.unitNumber,
                            name = quickInfoWithCallings.displayName,
                            subtitle = buildSubtitle(quickInfoWithCallings),
                            ach = achInfo?.hasAch ?: false,
                            photoRef = getPhotoUseCase(quickInfoWithCallings.unitNumber, quickInfoWithCallings.individualUuid)
                        )
                    }
            }

    /**
     * Lines are appended only for present fields, and trim drops the trailing newline. For
     * example, address "A" and phone "B" with no email give "A\nB".
     */
    private fun buildSubtitle(participant: ParticipantSummary) = buildString {
        participant.formattedAddress?.let { appendLine(it) }
        participant.phoneNumber?.let { appendLine(it) }
        participant.email?.let { append(it) }
    }.trim()

    /**
     * The unit name comes first, then sorted callings on a second line. For example, "Clerk" and
     * "Bishop" become "Bishop, Clerk". If callings is null, only the unit name remains.
     */
    private fun buildSubtitle(quickInfo: QuickInfoWithCallings) = buildString {
        appendLine(quickInfo.unitName)
        // Callings are stored as one string joined by the record separator character
        quickInfo.callings?.split("\u001e")?.sorted()?.also { append(it.joinToString(separator = ", ")) }
    }.trim()
}
