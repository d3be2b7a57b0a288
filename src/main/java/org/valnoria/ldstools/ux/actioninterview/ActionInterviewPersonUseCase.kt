/*
 * Turns the selected action interview section into the flows behind its detail list. invoke
 * follows selectedSectionFlow: each new section switches to the repository's individuals for that
 * section's type and maps them to IndividualUiModel. That list is then combined with the section
 * again to insert group headers through withHeaders. Both results are StateFlows started in the
 * caller's scope with empty lists. Clicking an individual builds an individual profile route and
 * passes it to the caller's callback.
 */
package org.valnoria.ldstools.ux.actioninterview

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.DisplayActionInterviewIndividual
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository
import org.valnoria.ldstools.model.webservice.tools.actioninterview.textResId
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewViewModel.IndividualUiModel
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Builds the detail pane of one action interview section: its individuals, and the same list with
 * a household or month header before each group. The flows live as long as the given scope.
 */
class ActionInterviewPersonUseCase @Inject constructor(
    private val actionInterviewRepository: ActionInterviewRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val dateUtil: DateUtil,
) {

    /**
     * flatMapLatest drops the previous section's repository flow as soon as another section is
     * selected, and mapLatest cancels a mapping still fetching thumbnails when a newer list
     * arrives, so an older list cannot overwrite a newer one.
     */
    operator fun invoke(
        scope: CoroutineScope,
        selectedSectionFlow: StateFlow<ActionInterviewSection?>,
        onHouseholdClick: (NavRoute) -> Unit,
        onBack: () -> Unit,
    ): ActionInterviewUiState.Detail {
        // No selected section means no individuals.
        val individualFlow = selectedSectionFlow
            .flatMapLatest { section ->
                section?.let { actionInterviewRepository.getDisplayIndividualsTypeFlow(it.type) } ?: flowOf(emptyList())
            }
            .mapLatest { individuals -> individuals.map { it.individual.toUiModel() } }
            .stateInDefault(scope, emptyList())

        // The section is read again because individualFlow carries only the mapped individuals,
        // while withHeaders needs the section type to pick the header kind; a null section passes
        // a null type, which gives no headers.
        val displayIndividualFlow = combine(individualFlow, selectedSectionFlow) { individuals, section ->
            withHeaders(individuals, section?.type)
        }.stateInDefault(scope, emptyList())

        // The plain individualFlow is exposed alongside the headed list, for use without header
        // rows. A click builds the route from the clicked individual's unit number and individual
        // UUID.
        return ActionInterviewUiState.Detail(
            displayIndividualFlow = displayIndividualFlow,
            individualFlow = individualFlow,
            onIndividualClicked = { onHouseholdClick(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid)) },
            onBackClicked = onBack,
        )
    }

    /**
     * Couples are grouped per household under the family name; youth and young single adult
     * interviews per month. Other sections get no headers. A header is added only where the group
     * changes, so the repository list must already be ordered by it.
     */
    private fun withHeaders(individuals: List<IndividualUiModel>, sectionType: ActionInterviewSectionType?): List<DisplayIndividualsUiModel> {
        val result = mutableListOf<DisplayIndividualsUiModel>()
        // Key of the group that last got a header. It is the household UUID for couples, or the
        // month's toString for interviews. It is null before the first row, so the first grouped
        // individual always gets a header.
        var lastHeaderId: String? = null
        individuals.forEach { individual ->
            val header = when (sectionType) {
                // The group key is the household UUID while the header shows familyName, so two
                // households sharing a family name still get separate headers.
                ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE ->
                    individual.householdUuid to DisplayIndividualsUiModel.Header.Name(individual.familyName)

                // Interviews are grouped by sectionMonth, using YearMonth.toString as the key; an
                // individual with no month gets no header.
                ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW,
                ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
                ActionInterviewSectionType.YSA_INTERVIEW,
                    -> individual.sectionMonth?.let { it.toString() to DisplayIndividualsUiModel.Header.Date(it) }

                else -> null
            }
            // A null header leaves lastHeaderId unchanged, so it adds no header and does not start
            // a group. Example with months M1, M1, M2: the rows are Header(M1), A, B, Header(M2),
            // C. An order of M1, M2, M1 would give M1 a second header.
            if (header != null && header.first != lastHeaderId) {
                result += header.second
                lastHeaderId = header.first
            }
            // Every individual is added exactly once, after any header, so the result has
            // individuals.size rows plus one per group change.
            result += DisplayIndividualsUiModel.Individual(individual)
        }
        return result
    }

    /**
     * suspend because the thumbnail comes from getIndividualPhotoRefUseCase, which is awaited
     * while the list is mapped. getAdditionalInfo is stored as a lambda, so its text is built only
     * when it is invoked.
     */
    private suspend fun DisplayActionInterviewIndividual.toUiModel() = IndividualUiModel(
        unitNumber = unitNumber,
        individualUuid = individualUuid,
        householdUuid = householdUuid,
        displayName = displayName,
        familyName = familyName,
        thumbnail = getIndividualPhotoRefUseCase(unitNumber, individualUuid),
        getAdditionalInfo = {
            buildString {
                // The unit name is only shown for stake units.
                if (isStakeUnit) appendWithPrefix("\n", unitName)
                // The birth date line is left out when birthDate is null; otherwise dateUtil
                // formats the date together with the age.
                if (birthDate != null) {
                    appendWithPrefix("\n", "${getString(R.string.birth_date)}: ${dateUtil.formatDateAndAge(birthDate)}")
                }
                // Status and suggested action lines are always added, with an empty value after
                // the label when there is none.
                appendWithPrefix("\n", "${getString(R.string.status)}: ${status?.let { getString(it.textResId) }.orEmpty()}")
                appendWithPrefix("\n", "${getString(R.string.suggested_action)}: ${action?.let { getString(it.textResId) }.orEmpty()}")
            }
        },
        sectionMonth = sectionMonth,
        lat = lat,
        lng = lng,
        address = address,
    )
}
