/*
 * Builds the state for the quarterly report review pager by combining the most recent quarter's
 * submission and sections from the repository with the caller's verified-sections and selection
 * flows. Each repository emission creates per-section converts and entries flows in the supplied
 * scope, keyed by section id. Pages are then built in the order of the verified sections and pick
 * up those flows by id. The selected index drives the bottom bar's back, next and done buttons.
 * The returned callbacks write convert answers and verification back through the repository, or
 * navigate to a member profile.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.date.calculateYearAge
import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSection
import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSubmissionState
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportEntryUiModel
import org.valnoria.ldstools.ux.quarterlyreport.nullIfZero
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewSectionsState.Data
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Keeps no state between calls; each invoke builds a fresh set of flows that stay hot as long as
 * the given coroutine scope.
 */
class QuarterlyReportReviewDetailUseCase @Inject constructor(
    private val quarterlyReportRepository: QuarterlyReportRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    val analytics: Analytics,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        selectedSectionFlow: StateFlow<QuarterlyReportReviewSectionUiModel?>,
        verifiedSectionsFlow: StateFlow<QuarterlyReportReviewSectionsState>,
        refreshingFlow: StateFlow<Boolean>,
        onEntryClicked: (QuarterlyReportEntryUiModel) -> Unit,
        interactWithList: () -> Unit,
        onEdit: () -> Unit,
        onRefresh: () -> Unit,
        onPageSelected: (QuarterlyReportReviewSectionUiModel) -> Unit,
        navigate: (route: NavRoute) -> Unit,
    ): QuarterlyReportReviewDetailUiState {

        val unitNumber = unitNumber.nullIfZero()
        // The onPageChanged lambda captures this flag, so it is shared across every page change
        // for this state object. The first page change only clears it and never reaches
        // onPageSelected, which keeps the pager's initial report from counting as a user
        // selection.
        var initialLoad = true

        // Fallbacks for a verified section whose id is not yet in the section flow map, for
        // example before the repository sections emit.
        val emptyConvertsFlow = MutableStateFlow<List<QuarterlyReportConvertUiModel>>(emptyList()).asStateFlow()
        val emptyEntriesFlow = MutableStateFlow<List<QuarterlyReportEntryUiModel>>(emptyList()).asStateFlow()

        val quarterlyReportFlow = quarterlyReportRepository.getSubmissionForMostRecentQuarterFlow(unitNumber)
        val sectionsFlow = quarterlyReportRepository.getSectionsForMostRecentQuarterFlow(unitNumber)

        val showSnackbarFlow = MutableStateFlow<Int?>(null)
        val showSnackbar = showSnackbarFlow.asStateFlow()

        // Every emission of either the submission or the sections rebuilds all per-section flows
        // and starts them in coroutineScope. The converts flows read the submission state at that
        // moment, so their enabled flag follows the latest state only because of this rebuild. If
        // section ids repeat, associate keeps the last one.
        val sectionFlowMapFlow = combine(quarterlyReportFlow, sectionsFlow) { task, sections ->

                sections.associate { section ->
                    section.sectionId to SectionFlows(
                        convertsFlow = getConvertsFlow(section, task?.state).stateInDefault(coroutineScope, emptyList()),
                        entriesFlow = getEntriesFlow(section).stateInDefault(coroutineScope, emptyList()),
                    )
                }
            }

        // The page list follows the caller's verified sections, not the repository's, in their
        // order. Any state other than Data gives no pages.
        val sectionPagesFlow = combine(sectionFlowMapFlow, verifiedSectionsFlow) { sectionFlowMap, sections ->
                when (sections) {
                    is Data ->
                        sections.data.map { section ->
                            QuarterlyReportSectionReviewPage(
                                reportId = section.reportId,
                                sectionId = section.sectionId,
                                sectionName = section.name,
                                convertsFlow = sectionFlowMap[section.sectionId]?.convertsFlow ?: emptyConvertsFlow,
                                entriesFlow = sectionFlowMap[section.sectionId]?.entriesFlow ?: emptyEntriesFlow,
                                verified = section.verified,
                            )
                        }

                    else -> emptyList()
                }
            }

        val selectedIndexFlow =
            combine(selectedSectionFlow, verifiedSectionsFlow) { selectedSection, sections ->
                    when (sections) {
                        is Data -> {
                            // The selection is matched by adapterId. A selection missing from the
                            // list makes indexOfFirst return -1, which falls back to page 0.
                            sections.data
                                .indexOfFirst { it.adapterId == selectedSection?.adapterId }
                                .takeIf { it >= 0 } ?: 0
                        }

                        else -> 0
                    }
                }
                .stateInDefault(coroutineScope, 0)

        // Back is hidden only on page 0. Next shows until the last page, after which Done shows
        // instead. With 3 pages and index 2, the check 2 < 2 fails, so the bar shows DONE. With no
        // pages, 0 < -1 fails, so it also shows DONE. Until the first combination, the bar shows
        // both buttons with handlers that do nothing.
        val bottomBarFlow =
            combine(sectionPagesFlow, selectedIndexFlow) { pages, index ->

                    QuarterlyReportReviewDetailBottomBarUiState(
                        backButton = DetailBottomBarButton.BACK.takeIf { index != 0 },
                        nextButton = DetailBottomBarButton.NEXT.takeIf { index < pages.size - 1 } ?: DetailBottomBarButton.DONE,
                        onBackClicked = { analytics.logEvent("Quarterly Report Submission Back Tapped") },
                        onNextClicked = { analytics.logEvent("Quarterly Report Submission Next Tapped") },
                        onDoneClicked = { interactWithList() },
                    )
                }
                .stateInDefault(
                    scope = coroutineScope,
                    initialValue = QuarterlyReportReviewDetailBottomBarUiState(
                        backButton = DetailBottomBarButton.BACK,
                        nextButton = DetailBottomBarButton.NEXT,
                        onBackClicked = { },
                        onNextClicked = { },
                        onDoneClicked = { },
                    ),
                )

        // True when no submission exists, when its state is null, or when it is SUBMITTED. Every
        // other state gives false. The value is exposed as isSubmitted.
        val canEditFlow = quarterlyReportFlow.mapLatest {
            it?.state == QuarterlyReportSubmissionState.SUBMITTED
                    || it?.state == null
        }.stateInDefault(coroutineScope, false)


        // For onPageChanged after the first call, the index is looked up in the verified Data
        // list. An index out of range, or a state that is not Data, is ignored.
        return QuarterlyReportReviewDetailUiState(
            pagesFlow = sectionPagesFlow.stateInDefault(coroutineScope, emptyList()),
            pageIndexFlow = selectedIndexFlow,
            refreshingFlow = refreshingFlow,
            isSubmitted = canEditFlow,
            snackbarFlow = showSnackbar,
            bottomBarFlow = bottomBarFlow,

            onPageChanged = { index ->
                if (!initialLoad) {
                    ((verifiedSectionsFlow.value as? Data)?.data?.getOrNull(index)?.let { onPageSelected(it) })
                } else {
                    initialLoad = false
                }
            },

            onPageVerifiedClick = { page ->
                page.toggleVerified(onEdit)
            },

            onSacramentButtonClick = { value, convertUiModel ->
                convertUiModel?.updateConvertRecord(attendedSacrament = value)
            },

            onCallingButtonClick = { value, convertUiModel ->
                convertUiModel?.updateConvertRecord(hasCalling = value)
            },

            onIndividualClicked = { unitName, unitNumber, individualUuid ->
                if (!unitName.isNullOrBlank() && individualUuid != null) {
                    // Any pending snackbar is cleared before navigating. A blank or null unit
                    // name, or a missing uuid, shows the no-longer-in-unit message instead. The
                    // unitNumber here is the lambda's own parameter, not the one passed to invoke.
                    showSnackbarFlow.value = null
                    navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid))
                } else
                    showSnackbarFlow.value = R.string.member_no_longer_in_unit
            },

            onEntryClick = onEntryClicked,

            onSnackbarDismissed = { showSnackbarFlow.compareAndSet(it, null) },

            onRefresh = onRefresh,
        )
    }

    /**
     * Each default takes the model's current value, so a button changes one field and resends the
     * other unchanged. Tapping sacrament true while hasCalling is false sends (true, false) along
     * with the convert's uuid and reportId.
     */
    private fun QuarterlyReportConvertUiModel.updateConvertRecord(
        attendedSacrament: Boolean? = this.attendedSacrament,
        hasCalling: Boolean? = this.hasCalling,
    ) {
        quarterlyReportRepository.updateConvertRecordAsync(attendedSacrament, hasCalling, uuid, reportId)
    }

    /**
     * Analytics and onEdit run only when a page goes from unverified to verified. The repository
     * always receives the flipped value of the page's verified snapshot.
     */
    private fun QuarterlyReportSectionReviewPage.toggleVerified(onEdit: () -> Unit) {
        if (!verified) {
            analytics.logEvent("Quarterly Report Verified Section")
            onEdit()
        }

        quarterlyReportRepository.setSectionVerifiedAsync(reportId, sectionId, !verified)
    }

    /**
     * Sections that are not convert sections get an empty list. Otherwise each convert is joined
     * by uuid with its recorded answers, and a recorded value wins over the convert's own value
     * only when it is not null.
     */
    private fun getConvertsFlow(section: QuarterlyReportSection, state: QuarterlyReportSubmissionState?): Flow<List<QuarterlyReportConvertUiModel>> =
        when {
            !section.convert -> MutableStateFlow(emptyList())

            else -> combine(
                quarterlyReportRepository.getConvertsForReportFlow(section.reportId),
                quarterlyReportRepository.getRecordedConvertsForReportFlow(section.reportId),
            ) { converts, recordedConvertsMap ->
                converts.map { convertModel ->

                    val recordedConverts = recordedConvertsMap[convertModel.uuid]
                    // Copied to a local so the null check inside the composable lambda below can
                    // smart-cast it.
                    val priesthood = convertModel.priesthood

                    QuarterlyReportConvertUiModel(
                        reportId = convertModel.reportId,
                        uuid = convertModel.uuid,
                        householdUuid = convertModel.householdUuid,
                        unitNumber = convertModel.unitNumber,
                        name = convertModel.displayName,
                        priesthood = {
                            when {
                                // The priesthood label is resolved at composition time. A known
                                // priesthood shows its label. A male aged 12 or over with no
                                // priesthood is shown as unordained. Anyone else gets no label.
                                priesthood != null -> stringResource(priesthood.label)

                                // A missing birth date counts as age 0, so a male with no birth
                                // date gets no unordained label.
                                convertModel.sex == Sex.MALE && (convertModel.birthDate?.calculateYearAge() ?: 0) >= 12 ->
                                    stringResource(R.string.unit_stat_unordained_recent_converts)

                                else -> null
                            }
                        },
                        photoRef = getIndividualPhotoRefUseCase(convertModel.unitNumber, convertModel.uuid),
                        attendedSacrament = recordedConverts?.attendedSacramentMeeting ?: convertModel.attendedSacramentMeeting,
                        hasCalling = recordedConverts?.hadCalling ?: convertModel.hadCalling,
                        showHasCalling = convertModel.birthDate?.calculateYearAge().let { it != null && it >= 12 }, // Only show hasCalling for converts aged 12 or over
                        enabled = state == QuarterlyReportSubmissionState.EDITING,
                    )
                }
            }
        }

    /**
     * Maps each repository entry one to one into a UI model, using the entry's name as its
     * description. The list order is kept, and mapLatest drops a mapping still running when a
     * newer emission arrives.
     */
    private fun getEntriesFlow(section: QuarterlyReportSection): Flow<List<QuarterlyReportEntryUiModel>> =
        quarterlyReportRepository.getEntriesForReportAndSectionFlow(section.reportId, section.sectionId)
            .mapLatest { entries ->
                entries.map { entry ->
                    QuarterlyReportEntryUiModel(
                        reportId = entry.reportId,
                        sectionId = entry.sectionId,
                        entryType = entry.entryType,
                        actual = entry.actual,
                        potential = entry.potential,
                        description = entry.name,
                    )
                }
            }
}
