/*
 * Backs the move-in records list by turning repository summaries into display rows, grouping them
 * under status headers, exposing connectivity and routing taps. Summaries flow through mapLatest
 * into Request rows, and insertSeparators then places a Header between neighbours whose status
 * groups differ. Both lists are StateFlows held in viewModelScope, and navigation goes through the
 * delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.members.move.movein

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.data.household.DisplayHouseholdWithMembers
import org.valnoria.ldstools.model.repository.record.MoveInRecordRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.members.move.movein.review.MoveInFormReviewRoute
import org.valnoria.ldstools.ux.members.move.movein.search.MoveInFormSearchRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class MoveInsViewModel @Inject constructor(
    private val application: Application,
    private val moveInRecordRepository: MoveInRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Reports false until the connection info flow emits its first value.
     */
    val networkConnectedFlow: StateFlow<Boolean> = networkUtil.connectionInfoFlow()
        .mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    val moveInsFlow: StateFlow<List<UiModel>> = moveInRecordRepository.moveInRecordSummariesFlow
        .mapLatest {
            it.map { moveInForm ->
                UiModel.Request(
                    id = moveInForm.id,
                    date = DateUtil.formatDayEventDate(application, moveInForm.date),
                    title = moveInForm.title,
                    formattedAddress = moveInForm.address?.formatted,
                    latLng = moveInForm.address?.latLng,
                    targetHousehold = moveInForm.targetHousehold,
                    workerId = moveInForm.workerId,
                    error = moveInForm.error,
                    status = moveInForm.status,
                )
            }
                // Insert a section header wherever the status group changes
                .insertSeparators { before, after ->
                    val beforeHeader = getHeader(before?.status)
                    val afterHeader = getHeader(after?.status)
                    // Example with statuses [DRAFT, PENDING, ERROR]: at the start, before is null,
                    // so Pending is inserted. DRAFT to PENDING maps to the same header, so nothing
                    // is inserted. PENDING to ERROR inserts Error. At the end, after is null, so
                    // nothing follows. Each header appears once only if the summaries arrive
                    // already ordered by group.
                    afterHeader?.takeIf { beforeHeader == null || afterHeader != beforeHeader }
                }
        }
        .stateInDefault(viewModelScope, emptyList())

    fun onFabClick() {
        // A fresh random id starts a new form instead of reopening an existing record.
        navigate(MoveInFormSearchRoute.createRoute(UUID.randomUUID().toString()))
        analytics.logEvent("Move In Initiated")
    }

    fun onRecordClicked(record: UiModel.Request) {
        // SUCCESS and TRANSMITTING rows ignore taps. A PENDING row goes back to search when its
        // error is one of the pending validation types and to review otherwise. Every other status
        // opens search.
        when (record.status) {
            MoveStatus.SUCCESS, MoveStatus.TRANSMITTING -> {}
            MoveStatus.PENDING -> {
                if (RecordValidationType.pending.contains(record.error)) {
                    navigate(MoveInFormSearchRoute.createRoute(record.id))
                } else {
                    navigate(MoveInFormReviewRoute.createRoute(record.id))
                }
            }

            else -> navigate(MoveInFormSearchRoute.createRoute(record.id))
        }
    }

    /**
     * DRAFT, PENDING and TRANSMITTING share one Pending header, so moving between them adds no
     * separator. A null status means the list edge.
     */
    private fun getHeader(recordStatus: MoveStatus?) = when (recordStatus) {
        null -> null
        MoveStatus.DRAFT, MoveStatus.PENDING, MoveStatus.TRANSMITTING -> UiModel.Header.Pending
        MoveStatus.ERROR -> UiModel.Header.Error
        MoveStatus.SUCCESS -> UiModel.Header.Success
    }

    fun onRecordDismissed(request: UiModel.Request) {
        // Only the record id is taken from the row, and the local-changes-and-sync flag is passed
        // as false.
        moveInRecordRepository.discardMoveInRequestAsync(request.id, applyLocalChangesAndSync = false)
    }

    /**
     * Headers and requests live in one list, so the screen must branch on the subtype to render
     * each item.
     */
    sealed class UiModel {
        /**
         * Each header's id is a fixed string, and label and subtitle are string resource ids.
         */
        sealed class Header(
            val id: String,
            val label: Int,
            val subtitle: Int?,
        ) : UiModel() {
            object Pending : Header("PENDING", R.string.pending, null)
            /**
             * This is the only header that carries a subtitle.
             */
            object Success : Header("SUCCESS", R.string.successfully_submitted, R.string.submissions_explanation)
            object Error : Header("ERROR", R.string.error, null)
        }

        /**
         * The date is already formatted for display, and the address and coordinates are null when
         * the summary has no address.
         */
        data class Request(
            val id: String,
            val date: String,
            val title: String,
            val formattedAddress: String?,
            val latLng: LatLng?,
            val targetHousehold: DisplayHouseholdWithMembers?,
            val workerId: String?,
            val error: RecordValidationType?,
            val status: MoveStatus,
        ) : UiModel()
    }
}
