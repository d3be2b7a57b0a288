/*
 * Builds the commitments section of a covenant path detail screen from navigation data, repository
 * flows and screen-supplied flows. invoke first checks the navigation data and returns null if any
 * part is missing. Otherwise it combines an opted-out flag, taken from each emitted record photo,
 * with repository data to produce two lists: required commitments and other prior experiences.
 * Both lists are handed to stateInDefault on the caller's scope with an empty starting list. Click
 * handlers open a help link through the caller's navigateIntent and toggle an other-commitment in
 * the repository.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathCommitmentsUiState
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo

/**
 * Injected use case with no state of its own; every call to invoke builds new flows and callbacks
 * on the scope it is given.
 */
class GetCovenantPathCommitmentUiStateUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val externalIntents: ExternalIntents,
    private val toolsConfig: ToolsConfig,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        covenantPathDetailNavData: CovenantPathDetailNavData?,
        displayRecordPhotoFlow: Flow<DisplayCovenantPathRecordPhoto>,
        editInfoFlow: Flow<CovenantPathEditInfo>,
        navigateIntent: (Intent) -> Unit,
    ): CovenantPathCommitmentsUiState? {
        // An empty record id counts as missing, so navigation data with recordId "" makes invoke
        // return null.
        val recordId = covenantPathDetailNavData?.recordId?.takeUnless { it.isEmpty() }
        val pathType = covenantPathDetailNavData?.type
        val isUser = covenantPathDetailNavData?.isUser
        // The three values are checked in one separate boolean, so the compiler cannot smart-cast
        // them below; that is why the later !! operators are needed and cannot throw here.
        val navDataValid = recordId != null && pathType != null && isUser != null

        return if (!navDataValid) {
            null
        } else {
            // Both section flows share this flag, so an opted-out record empties both lists at
            // once.
            val optedOutFlow = displayRecordPhotoFlow.mapLatest { it.record.optedOut }

            // Recomputes whenever the opted-out flag or the repository's commitments for this
            // record and path type emit.
            val commitmentsFlow = combine(
                optedOutFlow,
                covenantPathRepository.getCovenantPathCommitmentsFlow(recordId!!, pathType!!)
            ) { optedOut, covenantPathCommitments ->
                if (optedOut) {
                    emptyList()
                } else {
                    // Unlike the other-commitments section, this header stays even when there are
                    // no commitments.
                    buildList<CovenantPathInfo> {
                        add(CovenantPathInfo.Header(headingResId = R.string.commitments_required_for_baptism))
                        // With zero commitments the list is the header plus one "no commitments
                        // yet" text entry, so two items in all.
                        if (covenantPathCommitments.isEmpty()) {
                            add(
                                CovenantPathInfo.InfoText(
                                    infoText = application.getString(R.string.no_commitments_yet),
                                )
                            )
                        } else {
                            // Each commitment becomes one entry; when invitationDate is set the
                            // label is the invited text with the long-format date, otherwise it is
                            // the not-yet-extended text.
                            addAll(covenantPathCommitments.map { covenantPathCommitment ->
                                CovenantPathInfo.InfoText(
                                    infoText = covenantPathCommitment.title,
                                    labelText = covenantPathCommitment.invitationDate?.let { invitationDate ->
                                        application.getString(
                                            R.string.invited,
                                            dateUtil.formatDayEventDate(invitationDate, longFormat = true)
                                        )
                                    }
                                        ?: application.getString(R.string.invitation_not_yet_extended),
                                )
                            })
                        }
                    }
                }
            }.stateInDefault(coroutineScope, emptyList())

            // editInfoFlow is a third input, so each entry carries the current editRecord and the
            // list is rebuilt whenever edit info changes.
            val otherCommitmentsFlow = combine(
                optedOutFlow,
                covenantPathRepository.getOtherCommitments(recordId!!),
                editInfoFlow
            ) { optedOut, otherCommitments, editInfo ->
                val editRecord = editInfo.editRecord
                // This whole section, header included, is dropped when the record is opted out or
                // has no other commitments.
                if (optedOut || otherCommitments.isEmpty()) {
                    emptyList()
                } else {
                    buildList<CovenantPathInfo> {
                        add(CovenantPathInfo.Header(headingResId = R.string.experiences_prior_to_baptism))
                        addAll(otherCommitments.map { otherCommitment ->
                            CovenantPathInfo.OtherCommitmentEntry(
                                otherCommitmentId = otherCommitment.id,
                                label = otherCommitment.title,
                                checked = otherCommitment.checked,
                                editRecord = editRecord
                            )
                        })
                    }
                }
            }.stateInDefault(coroutineScope, emptyList())

            // recordId is smart-cast to non-null here after the earlier !!, so the click lambda
            // can use it directly.
            CovenantPathCommitmentsUiState(
                covenantPathCommitments = commitmentsFlow,
                otherCommitments = otherCommitmentsFlow,
                onDescribeCommitmentsProcessClick = {
                    externalIntents.getUrlIntent(toolsConfig.commitmentsForBaptismHelpLink)?.let {
                        // getUrlIntent returns a nullable intent; when it is null the click does
                        // nothing.
                        navigateIntent(it)
                    }
                },
                onOtherCommitmentClick = { entry ->
                    covenantPathRepository.setOtherCommitmentCheckedAsync(
                        recordId = recordId,
                        otherCommitmentId = entry.id,
                        checked = !entry.checked,
                        isUser = isUser
                    )
                }
            )
        }
    }
}
