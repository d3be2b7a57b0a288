/*
 * Builds the covenant path detail screen model from the loaded details, the edit permissions, the
 * isUser flag and a boolean argument. It fills separate lists for opt-out controls, header
 * callouts, baptism and appointment info, and member and temple sections, and it computes the
 * returning-member time on report. Each part is gated by the record type and the opted-out flag.
 * The parts are then packed, with the record's ids and flags, into one CovenantPathUiData. Without
 * photo data it returns null and nothing else is computed.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathUiData
import org.valnoria.ldstools.ux.covenantpath.detail.TimeOnReport
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathHeaderUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel

internal class CovenantPathDetailsUseCaseGetDetailFlow1(
    private val covenantPathData: CovenantPathDetails,
    private val editable: CovenantPathEditInfo,
    private val isUser: Boolean,
    private val useCase: CovenantPathDetailsUseCase,
) : suspend (Boolean) -> CovenantPathUiData? {

    override suspend fun invoke(value: Boolean): CovenantPathUiData? {
        val photoData = covenantPathData.photoData ?: return null
        val record = photoData.record

        val priesthoodData = covenantPathData.priesthoodData
        val callingsData = covenantPathData.callingsData
        val helpNeededData = covenantPathData.helpNeededData
        val spokenWithMember = covenantPathData.spokenWithMember

        val editRecord = editable.editRecord

        val imageRequestBuilderFlow = photoData.imageRequestBuilderFlow
        val application = useCase.application
        val dateUtil = useCase.dateUtil

        val optedOut = record.optedOut

        // This list is filled only for NEW_MEMBER records; every other type gets an empty list.
        val callInfoDuringEditing = ArrayList<CovenantPathOptOutUiModel>()
        if (record.type == CovenantPathType.NEW_MEMBER) {
            if (record.optedOut) {
                // isUser is checked before editRecord, so a user who can also edit still gets the
                // message and an enabled opt-in button rather than the editing flow.
                if (isUser) {
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.OptInButton(true))
                } else if (!editRecord) {
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                } else {
                    // In the editing flow the opt-in button follows spokenWithMember, so with
                    // spokenWithMember false the list is CallOut, SpokenWithMember(false),
                    // OptInButton(false).
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.CallOut(R.string.progress_record_confirm_opt_in_message_leader_alert))
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.SpokenWithMember(spokenWithMember))
                    callInfoDuringEditing.add(CovenantPathOptOutUiModel.OptInButton(spokenWithMember))
                }
            } else if (editRecord) {
                // A new member record that is not opted out gets the opt-out controls only when
                // editRecord is true; otherwise this list stays empty.
                callInfoDuringEditing.add(CovenantPathOptOutUiModel.CallOut(R.string.my_covenant_path_call_out))
                callInfoDuringEditing.add(CovenantPathOptOutUiModel.OptOutButton)
            }
        }

        val headerUiModels = ArrayList<CovenantPathHeaderUiModel>()
        // The header callout appears only when isUser is true and the record is not opted out.
        if (!optedOut && isUser) {
            headerUiModels.add(CovenantPathHeaderUiModel.CallOut)
        }

        val covenantInfo2 = ArrayList<CovenantPathInfo>()
        // Only persons being served who have not opted out get this section; each date falls back
        // to the date_not_set string when it is absent.
        if (!optedOut && record.type == CovenantPathType.PERSON_BEING_SERVED) {
            covenantInfo2.add(CovenantPathInfo.Header(R.string.baptism_and_appointments))
            val baptismalDateLabel = application.getString(R.string.baptismal_date)
            val baptismGoalDate = record.baptismGoalDate
            val baptismalDateText = if (baptismGoalDate == null) {
                application.getString(R.string.date_not_set)
            } else {
                // Both dates use the same formatDayEventDate flags, so they render in the same
                // style.
                dateUtil.formatDayEventDate(baptismGoalDate, true, false, true)
            }
            covenantInfo2.add(CovenantPathInfo.InfoText(4, baptismalDateLabel, baptismalDateText, false))
            val nextEventLabel = application.getString(R.string.next_scheduled_event)
            val nextAppointment = record.nextAppointment
            val nextEventText = if (nextAppointment == null) {
                application.getString(R.string.date_not_set)
            } else {
                dateUtil.formatDayEventDate(nextAppointment, true, false, true)
            }
            covenantInfo2.add(CovenantPathInfo.InfoText(4, nextEventLabel, nextEventText, false))
        }

        // Member and temple details are only shown for non-opted-out records that are not persons being served
        val showMemberSections = !optedOut && record.type != CovenantPathType.PERSON_BEING_SERVED
        val memberInfo = if (showMemberSections) {
            mapMemberInfo(record, priesthoodData, helpNeededData, callingsData, application, dateUtil)
        } else {
            null
        }
        val missionaryTempleData = if (showMemberSections) {
            mapTempleInfo(record, application, dateUtil)
        } else {
            // Unlike memberInfo, which is null when hidden, the temple data becomes an empty list.
            emptyList()
        }

        val returningStatusChanged = record.returningStatusChanged
        // Time on report exists only for RETURNING_MEMBERS records with a returningStatusChanged
        // date; all other records pass null.
        val timeOnReport = if (record.type == CovenantPathType.RETURNING_MEMBERS && returningStatusChanged != null) {
            val displayName = record.displayName
            val duration = dateUtil.formatYearsMonthsDuration(returningStatusChanged)
            // The invoke argument only decides optionalDuration. When true it is the same duration
            // string, turned into null if blank; when false it is null.
            val optionalDuration = if (value) {
                dateUtil.formatYearsMonthsDuration(returningStatusChanged).nullIfBlank()
            } else {
                null
            }
            val statusChangedDate = dateUtil.formatDayEventDate(returningStatusChanged)
            TimeOnReport(returningStatusChanged, duration, statusChangedDate, displayName, optionalDuration)
        } else {
            null
        }

        // The fifth argument is always a new empty list; the record fields after the image flow
        // are copied straight from the record.
        return CovenantPathUiData(
            headerUiModels,
            covenantInfo2,
            memberInfo,
            missionaryTempleData,
            ArrayList(),
            callInfoDuringEditing,
            imageRequestBuilderFlow,
            record.individualUuid,
            record.id,
            record.unitNumber,
            record.shareWithMissionaries,
            record.type,
            record.optedOut,
            record.isTempEntry,
            timeOnReport,
        )
    }
}
