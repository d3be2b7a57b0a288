/*
 * Loads the starting state of a priesthood ordination record form and pushes it into
 * caller-supplied setters. invoke only wraps two suspend loaders in a
 * RecordOrdinationLoaderUiState, and the caller chooses when to run each one. loadPriesthoodOffice
 * turns the individual's recording permissions into the offices on offer and picks a default
 * office. loadData fills the form from a saved ordination or, if there is none, from a
 * recommendation. Both decide whether to show the office picker by whether more than one office is
 * offered, but loadData reads that count from officesToShowFlow, so its result depends on what
 * that flow holds when it runs.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.OfficiatorOption
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.Ordination
import org.valnoria.ldstools.database.recordmemberinfo.entities.ordinance.OrdinationRecommendation
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.individual.RECORD_AARONIC
import org.valnoria.ldstools.model.repository.individual.RECORD_MELCHIZEDEK
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.util.MrnUtil
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.repo.member.date.toMemberPartialDate
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

/**
 * Holds no state of its own beyond the two repositories, so one instance can serve any number of
 * forms.
 */
class RecordOrdinationLoaderUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
) {
    /**
     * Nothing is loaded here: the arguments are captured in two lambdas, and each repository call
     * happens only when the returned state's loadData or loadPriesthoodOffice is invoked.
     */
    fun invoke(
        individualUuid: String,
        unitNumber: Long,
        ordinance: RecordOrdinanceType,
        type: OrdinanceType?,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setShowDelete: (Boolean) -> Unit,
        setPriesthoodOffice: (data: OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
        setHasError: (Boolean) -> Unit,
        setOfficiatorOption: (OfficiatorOption) -> Unit,
        setOfficiatorMrn: (String) -> Unit,
        setInvalidMrn: (Boolean) -> Unit,
        setMrnValid: (Boolean) -> Unit,
        setDate: (LocalDate?) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
        setShowOfficiatorMrnFlow: (Boolean) -> Unit,
        setFromRecommendation: (Boolean) -> Unit,
        setOfficesToShow: (List<PriesthoodOffice>) -> Unit,
    ) = RecordOrdinationLoaderUiState(
        loadData = {
            loadData(
                type = type,
                individualUuid = individualUuid,
                unitNumber = unitNumber,
                setShowDelete = setShowDelete,
                setPriesthoodOffice = setPriesthoodOffice,
                setChanged = setChanged,
                setHasError = setHasError,
                officesToShowFlow = officesToShowFlow,
                setOfficiatorOption = setOfficiatorOption,
                setOfficiatorMrn = setOfficiatorMrn,
                setInvalidMrn = setInvalidMrn,
                setMrnValid = setMrnValid,
                setDate = setDate,
                setOfficiator = setOfficiator,
                setShowOfficiatorMrnFlow = setShowOfficiatorMrnFlow,
                setFromRecommendation = setFromRecommendation,
            )
        },
        loadPriesthoodOffice = {
            loadPriesthoodOffice(
                ordinance = ordinance,
                individualUuid = individualUuid,
                setOfficesToShow = setOfficesToShow,
                setPriesthoodOffice = setPriesthoodOffice,
            )
        },
    )

    private suspend fun loadData(
        type: OrdinanceType?,
        individualUuid: String,
        unitNumber: Long,
        setShowDelete: (Boolean) -> Unit,
        setPriesthoodOffice: (OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
        setHasError: (Boolean) -> Unit,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setOfficiatorOption: (OfficiatorOption) -> Unit,
        setOfficiatorMrn: (String) -> Unit,
        setInvalidMrn: (Boolean) -> Unit,
        setMrnValid: (Boolean) -> Unit,
        setDate: (LocalDate) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
        setShowOfficiatorMrnFlow: (Boolean) -> Unit,
        setFromRecommendation: (Boolean) -> Unit,
    ) {
        // Without an ordinance type there is nothing to look up, so no setter is called and the
        // form keeps whatever values it already had.
        type ?: return

        // A saved ordination takes precedence over a recommendation, and the early return below
        // stops the recommendation lookup from overwriting the form once a saved record has been
        // applied.
        recordMemberInfoRepository.getOrdination(
            type = type,
            individualUuid = individualUuid,
            unitNumber = unitNumber,
        )?.let { ordination ->
            loadFromOrdination(
                ordination = ordination,
                setShowDelete = setShowDelete,
                setPriesthoodOffice = setPriesthoodOffice,
                setChanged = setChanged,
                setHasChanged = setHasError,
                officesToShowFlow = officesToShowFlow,
                setOfficiatorOption = setOfficiatorOption,
                setOfficiatorMrn = setOfficiatorMrn,
                setInvalidMrn = setInvalidMrn,
                setMrn = setMrnValid,
                setDate = setDate,
                setOfficiator = setOfficiator,
                setShowOfficiatorMrnFlow = setShowOfficiatorMrnFlow,
            )
            return
        }

        // Reached only when no saved ordination exists; if there is no recommendation either, no
        // setter is called at all.
        recordMemberInfoRepository.getOrdinationRecommendation(
            type = type,
            individualUuid = individualUuid,
            unitNumber = unitNumber,
        )?.let { ordinationRecommendation ->
            loadFromRecommendation(
                recommendation = ordinationRecommendation,
                officesToShowFlow = officesToShowFlow,
                setShowDelete = setShowDelete,
                setPriesthoodOffice = setPriesthoodOffice,
                setChanged = setChanged,
                setHasChanged = setHasError,
                setFromRecommendation = setFromRecommendation,
            )
        }
    }

    private suspend fun loadPriesthoodOffice(
        ordinance: RecordOrdinanceType,
        individualUuid: String,
        setOfficesToShow: (List<PriesthoodOffice>) -> Unit,
        setPriesthoodOffice: (OfficeData) -> Unit,
    ) {
        // Only the two recording ordinance kinds are accepted, and any other value throws
        // IllegalStateException out of the suspend lambda.
        val permissions = when (ordinance) {
            RecordOrdinanceType.RECORD_MELCHIZEDEK -> Permission.RECORD_MELCHIZEDEK
            RecordOrdinanceType.RECORD_AARONIC -> Permission.RECORD_AARONIC
            else -> error("Invalid Ordinance Type for Record Ordination $ordinance")
        }

        val officesToShow = mutableListOf<PriesthoodOffice>()

        // Only the five ordination-recording permissions map to offices, and any other permission
        // returned is skipped; the list keeps the order in which the repository returns them.
        individualRepository.getIndividualPermissionsInList(individualUuid, permissions).forEach { permission ->
            when (permission) {
                Permission.RECORD_DEACON_ORDINATION -> officesToShow.add(PriesthoodOffice.DEACON)
                Permission.RECORD_TEACHER_ORDINATION -> officesToShow.add(PriesthoodOffice.TEACHER)
                Permission.RECORD_PRIEST_ORDINATION -> officesToShow.add(PriesthoodOffice.PRIEST)
                Permission.RECORD_ELDER_ORDINATION -> officesToShow.add(PriesthoodOffice.ELDER)
                Permission.RECORD_HIGH_PRIEST_ORDINATION -> officesToShow.add(PriesthoodOffice.HIGH_PRIEST)
                else -> {} // Don't do anything
            }
        }

        setOfficesToShow(officesToShow)

        // Set Default Office to Offer
        val defaultOffice = when {
            // The default is the lowest office present, checked in this fixed order no matter how
            // the list is ordered; for example, offices [PRIEST, TEACHER] give TEACHER, and an
            // empty list gives null.
            officesToShow.contains(PriesthoodOffice.DEACON) -> PriesthoodOffice.DEACON
            officesToShow.contains(PriesthoodOffice.TEACHER) -> PriesthoodOffice.TEACHER
            officesToShow.contains(PriesthoodOffice.PRIEST) -> PriesthoodOffice.PRIEST
            officesToShow.contains(PriesthoodOffice.ELDER) -> PriesthoodOffice.ELDER
            officesToShow.contains(PriesthoodOffice.HIGH_PRIEST) -> PriesthoodOffice.HIGH_PRIEST
            else -> null
        }

        // The picker is shown only when there is a real choice: one office gives false, and so
        // does zero.
        val displayOffice = officesToShow.size > 1

        // Emitted after setOfficesToShow, so the offered list is already set when the default
        // arrives.
        setPriesthoodOffice(OfficeData(defaultOffice, displayOffice))
    }

    private fun loadFromOrdination(
        ordination: Ordination,
        setShowDelete: (Boolean) -> Unit,
        setPriesthoodOffice: (OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
        setHasChanged: (Boolean) -> Unit,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setOfficiatorOption: (OfficiatorOption) -> Unit,
        setOfficiatorMrn: (String) -> Unit,
        setInvalidMrn: (Boolean) -> Unit,
        setMrn: (Boolean) -> Unit,
        setDate: (LocalDate) -> Unit,
        setOfficiator: (DisplayIndividualPhoto?) -> Unit,
        setShowOfficiatorMrnFlow: (Boolean) -> Unit,
    ) {
        // The MRN counts as valid only if it matches the pattern and the record is not flagged
        // INVALID_MRN, so a well-formed MRN rejected earlier still shows as invalid.
        val validMrn = MrnUtil.MRN_REGEX.matches(ordination.officiatorMrn) && (ordination.error != RecordValidationType.INVALID_MRN)
        // Uses the flow's current value rather than recomputing offices, so an empty flow gives
        // false here.
        val displayOffice = officesToShowFlow.value.size > 1

        // The office shown comes from the saved record's type, not from the default chosen in
        // loadPriesthoodOffice.
        setPriesthoodOffice(OfficeData(ordination.type.getOffice(), displayOffice))
        setOfficiatorOption(ordination.officiatorOption)
        setOfficiatorMrn(ordination.officiatorMrn)
        setDate(ordination.date)
        setOfficiator(ordination.getOfficiator())
        // The MRN entry is shown only for officiators from outside the stake or the ward; for any
        // other option it stays hidden.
        setShowOfficiatorMrnFlow(
            listOf(
                OfficiatorOption.MEMBER_OUTSIDE_OF_STAKE,
                OfficiatorOption.MEMBER_OUTSIDE_OF_WARD,
            ).contains(ordination.officiatorOption)
        )
        setInvalidMrn(!validMrn)
        // setMrn is wired to setMrnValid and receives validMrn, the opposite of the value given to
        // setInvalidMrn.
        setMrn(validMrn)
        // Deleting is offered only when the record has no workerId.
        setShowDelete(ordination.workerId == null)
        // The form has just been filled from storage, so it starts as unchanged.
        setChanged(false)
        // This receives setHasError, so the error flag is true whenever the record carries any
        // validation error at all, not only INVALID_MRN.
        setHasChanged(ordination.error != null)
    }

    private fun loadFromRecommendation(
        recommendation: OrdinationRecommendation,
        officesToShowFlow: StateFlow<List<PriesthoodOffice>>,
        setShowDelete: (Boolean) -> Unit,
        setPriesthoodOffice: (OfficeData) -> Unit,
        setChanged: (Boolean) -> Unit,
        setHasChanged: (Boolean) -> Unit,
        setFromRecommendation: (Boolean) -> Unit,
    ) {
        val displayOffice = officesToShowFlow.value.size > 1
        // Only the office, delete, change and error state come from a recommendation; the
        // officiator, MRN and date setters are never called on this path, so those fields keep
        // their current values.
        setPriesthoodOffice(OfficeData(recommendation.type.getOffice(), displayOffice))
        setShowDelete(recommendation.workerId == null)
        setChanged(false)
        setHasChanged(recommendation.error != null)
        // This is the only place setFromRecommendation is called, and it always passes true.
        setFromRecommendation(true)
    }
}

/**
 * Builds a display individual from the officiator name, birth data and priesthood stored on the
 * ordination; the fields an ordination does not store are filled with constants, including an
 * adult age group.
 */
internal fun Ordination.getOfficiator(): DisplayIndividualPhoto? {
    // Without an officiator name there is nothing to display, so the officiator is null.
    val officiatorName = officiatorName ?: return null

    // The elvis return on officiatorPriesthood exits the whole function, so a named officiator
    // with no recorded priesthood also yields null.
    return DisplayIndividualPhoto(
        DisplayIndividual(
            unitNumber = 0L,
            uuid = "",
            householdUuid = "",
            individualId = 0L,
            preferredName = officiatorName,
            displayName = officiatorName,
            sortName = officiatorName,
            head = false,
            birthDate = officiatorBirthData?.toMemberPartialDate(),
            ageGroup = AgeGroup.ADULT,
            address = null,
            lat = null,
            lng = null,
            sex = null,
            outOfUnit = false,
            priesthoodOffice = officiatorPriesthood ?: return null,
            viewPhoto = false,
            proxy = false,
        ),
        false,
    )
}
