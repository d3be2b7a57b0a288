/*
 * Holds one covenant path progress record as a flat data class. Every property is nullable,
 * mutable and defaults to null, so a record can be built with any subset of fields, and absent
 * ones stay null. The Boolean fields are therefore three-state, with null distinct from false.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.progressrecord

import org.valnoria.ldstools.model.data.covenantpath.CovenantPathPermission
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.webservice.tools.dto.DtoCoordinate
import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoMprEmail
import org.valnoria.ldstools.model.webservice.tools.dto.report.DtoMprPhone

/**
 * Because every parameter has a default, Kotlin on the JVM also generates a no-argument
 * constructor, and fields can be set later through the var setters. The generated equals, hashCode
 * and copy cover all 31 properties. Copy is shallow, so copies share the same list instances.
 */
data class DtoCovenantPathRecord(
    var address: String? = null,
    var baptismGoalDate: PartialDate? = null,
    var commitments: List<DtoCommitment>? = null,
    var confirmationDate: PartialDate? = null,
    var coordinates: DtoCoordinate? = null,
    var displayName: String? = null,
    var emails: List<DtoMprEmail>? = null,
    var endowmentEligibilityDate: PartialDate? = null,
    var firstTaught: PartialDate? = null,
    var friends: List<DtoFriend>? = null,
    var friendsDisplay: String? = null,
    var helpNeeded: List<DtoHelpNeeded>? = null,
    var id: String? = null,
    var memberUuid: String? = null,
    var nextAppointment: PartialDate? = null,
    var optedOut: Boolean? = null,
    var otherCommitments: List<DtoOtherCommitment>? = null,
    var permissions: List<CovenantPathPermission>? = null,
    var phones: List<DtoMprPhone>? = null,
    var priesthoodEligibility: PriesthoodEligibility? = null,
    var progressAlerts: DtoProgressAlerts? = null,
    var sacramentAttendance: List<DtoSacramentAttendanceRecord>? = null,
    var sealedToParents: Boolean? = null,
    var sealedToSpouse: Boolean? = null,
    var selfRelianceCourses: List<DtoOtherCommitment>? = null,
    var socialMedia: List<DtoSocialProfile>? = null,
    var sortName: String? = null,
    var sortOrder: Int? = null,
    var status: CovenantPathType? = null,
    var teachingRecords: List<DtoLesson>? = null,
    var unitNumber: Long? = null
)
