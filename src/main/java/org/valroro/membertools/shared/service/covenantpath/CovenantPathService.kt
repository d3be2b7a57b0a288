package org.valroro.membertools.shared.service.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

/**
 * Suspend contract for reading and writing covenant path records for members, families,
 * investigators and returning members. Each call takes an optional ProxyHeader that is passed with
 * the request.
 */
interface CovenantPathService {
    /**
     * Batch lookups return a list rather than a nullable value, so no matches gives an empty list.
     */
    suspend fun getMemberCovenantPathRecords(memberIds: List<String>, proxyHeader: ProxyHeader?): List<CompanionCovenantPathRecord>
    /**
     * Null means no record was returned for this id.
     */
    suspend fun getMemberCovenantPathRecord(memberId: String, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun putMemberCovenantPathRecord(memberId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun getFamilyCovenantPathRecord(familyId: String, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun putFamilyCovenantPathRecord(familyId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun getInvestigatorCovenantPathRecords(investigatorIds: List<String>, proxyHeader: ProxyHeader?): List<CompanionCovenantPathRecord>
    suspend fun putInvestigatorCovenantPathRecord(investigatorId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun getReturningMemberCovenantPathRecords(memberIds: List<String>, proxyHeader: ProxyHeader?): List<CompanionCovenantPathRecord>
    /**
     * Unlike the other writes, this takes no id, so the record to create is identified only by the
     * update itself.
     */
    suspend fun postReturningMemberCovenantPathRecord(update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?
    suspend fun putReturningMemberCovenantPathRecord(memberId: String, update: DtoCovenantPathRecordUpdate, proxyHeader: ProxyHeader?): CompanionCovenantPathRecord?

    companion object
}
