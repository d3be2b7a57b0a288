/*
 * Holds one covenant path record decoded with kotlinx.serialization. Every field is nullable, so
 * the payload may carry null for any of them. Its one behavior turns the record's unit number into
 * a SyncData tagged with a feature type the caller supplies.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * Five date fields use PartialDateSerializer and decode into PartialDate values.
 * selfRelianceCourses reuses the DtoOtherCommitment shape that otherCommitments uses.
 */
@Serializable
data class DtoCovenantPathRecord(
    val id: String?,
    val memberUuid: String?,
    val optedOut: Boolean?,
    val unitNumber: Long?,
    val displayName: String?,
    val sortOrder: Int?,
    val phones: List<DtoPhone>?,
    val emails: List<DtoEmail>?,
    val address: String?,
    val coordinates: DtoCoordinates?,
    val socialMedia: List<DtoSocialProfile>?,
    val progressAlerts: DtoProgressAlerts?,
    val sacramentAttendance: List<DtoSacramentAttendanceRecord>?,
    val sacramentMeetingsMissed: Int?,
    @Serializable(with = PartialDateSerializer::class)
    val baptismGoalDate: PartialDate?,
    @Serializable(with = PartialDateSerializer::class)
    val confirmationDate: PartialDate?,
    @Serializable(with = PartialDateSerializer::class)
    val nextAppointment: PartialDate?,
    val priesthoodEligibility: String?,
    val sealedToParents: Boolean?,
    val sealedToSpouse: Boolean?,
    @Serializable(with = PartialDateSerializer::class)
    val endowmentEligibilityDate: PartialDate?,
    val commitments: List<DtoCommitment>?,
    val otherCommitments: List<DtoOtherCommitment>?,
    val selfRelianceCourses: List<DtoOtherCommitment>?,
    @Serializable(with = PartialDateSerializer::class)
    val firstTaught: PartialDate?,
    val teachingRecords: List<DtoLesson>?,
    val friends: List<DtoFriend>?,
    val friendsDisplay: String?,
    val helpNeeded: List<DtoHelpNeeded>?,
    val permissions: List<String>?,
    val sortName: String?
) {
    /**
     * Returns null when unitNumber is null, so records without a unit produce no SyncData.
     * Otherwise, unitNumber 42 yields SyncData(featureType, 42). No other field affects the
     * result.
     */
    fun mapToSyncData(featureType: FeatureType) = unitNumber?.let { SyncData(featureType, it) }
}
