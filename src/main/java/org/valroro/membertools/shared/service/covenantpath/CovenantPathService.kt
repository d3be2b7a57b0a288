/*
 * Declares the suspend contract for reading and writing covenant path records of members,
 * families, investigators and returning members. Each call takes a nullable ProxyHeader and wraps
 * its result in ApiResponse. List reads are scoped by unit ids and return DtoCovenantPathRecords,
 * while single-record reads and writes return one DtoCovenantPathRecord. Only the member and
 * family single reads declare CovenantPathErrorType as their error type. Every other call uses
 * Nothing there, so it can carry no typed error value.
 */
package org.valroro.membertools.shared.service.covenantpath

import org.valroro.membertools.shared.data.covenantpath.CovenantPathErrorType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecords
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

interface CovenantPathService {
    suspend fun getMemberCovenantPathRecords(units: List<Long>, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecords, Nothing>
    /**
     * No record for this id (404) comes back as a client error with CovenantPathErrorType.DELETE.
     */
    suspend fun getMemberCovenantPathRecord(memberId: String, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, CovenantPathErrorType>
    suspend fun putMemberCovenantPathRecord(memberId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, Nothing>
    /**
     * Shares CovenantPathErrorType as its error type with the single member read above.
     */
    suspend fun getFamilyCovenantPathRecord(familyId: String, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, CovenantPathErrorType>
    suspend fun putFamilyCovenantPathRecord(familyId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, Nothing>
    suspend fun getInvestigatorCovenantPathRecords(units: List<Long>, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecords, Nothing>
    suspend fun putInvestigatorCovenantPathRecord(investigatorId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, Nothing>
    suspend fun getReturningMemberCovenantPathRecords(units: List<Long>, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecords, Nothing>
    /**
     * Unlike the other writes, this one takes no id parameter, so the update body and header are
     * all it receives.
     */
    suspend fun postReturningMemberCovenantPathRecord(update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, Nothing>
    suspend fun putReturningMemberCovenantPathRecord(memberId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): ApiResponse<DtoCovenantPathRecord, Nothing>

    /**
     * The empty companion gives a receiver that extension functions or properties on
     * CovenantPathService.Companion can attach to.
     */
    companion object
}
