/*
 * Turns the repository's stream of move-out drafts into a list of display records with section
 * headers and routes taps on a record to one of the move-out form screens. Drafts flow from the
 * repository, are mapped to Record models with formatted dates, labels and addresses, and then get
 * Header items between them. Both exposed flows are held in viewModelScope, and navigation goes
 * through the delegated ViewModelNav. Swiping a record away asks the repository to discard that
 * draft.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import android.app.Application
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.model.repository.record.MoveOutRecordRepository
import org.valnoria.ldstools.model.repository.record.TitleSubtitle
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.members.move.moveout.household.MoveOutFormHouseholdsRoute
import org.valnoria.ldstools.ux.members.move.moveout.individual.MoveOutFormIndividualSelectionRoute
import org.valnoria.ldstools.ux.members.move.moveout.review.MoveOutFormReviewRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class MoveOutsViewModel @Inject constructor(
    private val application: Application,
    private val moveOutRecordRepository: MoveOutRecordRepository,
    networkUtil: NetworkUtil,
    private val analytics: Analytics,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Reports false until the first connection update arrives.
     */
    val networkConnectedFlow = networkUtil.connectionInfoFlow()
        .mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    /**
     * Starts as null rather than an empty list, so the state before the repository first emits can
     * be told apart from having no drafts at all.
     */
    val moveOutsFlow = moveOutRecordRepository
        .moveOutRecordDraftsFlow
        .mapLatest { contactRecords ->
            contactRecords.map { draft ->
                UiModel.Record(
                    id = draft.id,
                    householdUuid = draft.householdUuid,
                    date = DateUtil.formatDayEventDate(application, draft.date),
                    label = draft.getTitleSubtitle(application),
                    formattedAddress = draft.address?.formatted,
                    latLng = draft.address?.latLng,
                    workerId = draft.workerId,
                    error = draft.error,
                    status = draft.status,
                )
            }.insertSeparators { record1: UiModel.Record?, record2: UiModel.Record? ->
                // Insert a section header wherever the header of the next record differs from the previous one
                val header1 = record1?.status?.getHeader()
                // At the start of the list record1 is null, and at the end record2 is null, so
                // header2 is also null there.
                val header2 = record2?.status?.getHeader()
                // For drafts with statuses DRAFT, PENDING, SUCCESS, this gives Pending before the
                // first record, nothing before the second (same Pending header) and Success before
                // the third. No trailing header follows the last record. The list is not sorted
                // here, so interleaved statuses make a header appear again.
                if (header2 != null && (header1 == null || header2 != header1)) {
                    header2
                } else {
                    null
                }
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * Logs the analytics event before navigating, so each start of a move-out is recorded even if
     * navigation changes.
     */
    fun onFabClick() {
        analytics.logEvent("Move Out Initiated")
        navigate(MoveOutFormHouseholdsRoute.createRoute())
    }

    fun onRecordClicked(record: UiModel.Record) {
        // Taps on SUCCESS or TRANSMITTING records do nothing. A PENDING record whose error is not
        // one of the pending validation types, including a null error, opens the review screen.
        // Every other case (DRAFT, ERROR, or PENDING with a pending-type error) reopens individual
        // selection for its household.
        if (record.status != MoveStatus.SUCCESS && record.status != MoveStatus.TRANSMITTING) {
            if (record.status == MoveStatus.PENDING &&
                !RecordValidationType.pending.contains(record.error)
            ) {
                navigate(MoveOutFormReviewRoute.createRoute(record.id))
            } else {
                navigate(
                    route = MoveOutFormIndividualSelectionRoute.createRoute(
                        id = record.id,
                        householdUuid = record.householdUuid,
                    )
                )
            }
        }
    }

    fun onRecordDismissed(record: UiModel.Record) {
        // Fire-and-forget: the list updates only when the repository emits drafts without this id.
        moveOutRecordRepository.discardMoveOutRequestAsync(record.id, false)
    }

    @Stable
    sealed class UiModel {
        data class Record(
            val id: String,
            val householdUuid: String,
            val date: String,
            val label: TitleSubtitle,
            val formattedAddress: String?,
            val latLng: LatLng?,
            val workerId: String?,
            val error: RecordValidationType?,
            val status: MoveStatus,
        ) : UiModel()

        @Stable
        sealed class Header(
            val id: String,
            @param:StringRes val label: Int,
            @param:StringRes val subtitle: Int?,
        ) : UiModel() {
            object Pending : Header("PENDING", R.string.pending, null)
            object Success : Header("SUCCESS", R.string.successfully_submitted, R.string.submissions_explanation)
            object Error : Header("ERROR", R.string.error, null)
        }
    }

    /**
     * DRAFT and TRANSMITTING records are grouped under the Pending header. Null is returned only
     * for a null receiver, which here means the missing neighbour at either end of the list.
     */
    private fun MoveStatus?.getHeader() = when (this) {
        MoveStatus.SUCCESS -> UiModel.Header.Success
        MoveStatus.ERROR -> UiModel.Header.Error
        MoveStatus.PENDING,
        MoveStatus.DRAFT,
        MoveStatus.TRANSMITTING -> UiModel.Header.Pending

        null -> null
    }
}
