/*
 * Reads and writes covenant path records over typed Ktor resource routes, with every call passed
 * through executeSafely as a request block and a lambda that decodes the response body into a DTO.
 * Each request first applies the optional proxy header. List reads send their units as one joined
 * query parameter, and writes send a DtoCovenantPathRecordUpdate as JSON and decode the stored
 * record that comes back. Only the two single-record reads pass an error mapper that turns a 404
 * into CovenantPathErrorType.DELETE; the other calls declare Nothing as their error type. The
 * class keeps no state of its own beyond the injected client.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import org.valroro.membertools.shared.data.covenantpath.CovenantPathErrorType
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.service.applyProxyHeader
import org.valroro.membertools.shared.service.executeSafely
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecordUpdate
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecords
import org.valroro.membertools.shared.sync.webservice.ProxyHeader

internal class CovenantPathServiceImpl(
    private val client: HttpClient
) : CovenantPathService {

    /**
     * The household id goes into the route as a string, so a household read and a household write
     * target the same Family.Id path.
     */
    override suspend fun getFamilyCovenantPathRecord(
        householdIdString: String,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, CovenantPathErrorType> = client.executeSafely(
        {
            get(CovenantPath.Family.Id(id = householdIdString)) {
                applyProxyHeader(proxyHeader)
            }
        },
        { response ->
            // A missing record is reported as deleted
            if (response.status == HttpStatusCode.NotFound) {
                // Callers can treat a DELETE error as a cue that the record is gone on the server,
                // rather than as a failed request.
                ApiResponse.Failure.Error.Client(CovenantPathErrorType.DELETE)
            } else {
                // Any other status this mapper receives becomes a client failure with no error
                // type, so only a 404 is marked as DELETE.
                ApiResponse.Failure.Error.Client(null, null)
            }
        }
    ) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun getInvestigatorCovenantPathRecords(
        units: List<Long>,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecords, Nothing> = client.executeSafely({
        get(CovenantPath.Investigators()) {
            applyProxyHeader(proxyHeader)
            // joinToString uses its default ", " separator, so units [12, 34] are sent as
            // units=12, 34, and an empty list sends an empty value.
            parameter("units", units.joinToString())
        }
    }) { response -> response.body<DtoCovenantPathRecords>() }

    /**
     * This uses the same 404-to-DELETE mapping as the household read, but the route is keyed by
     * the member string.
     */
    override suspend fun getMemberCovenantPathRecord(
        cmisString: String,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, CovenantPathErrorType> = client.executeSafely(
        {
            get(CovenantPath.Members.Id(id = cmisString)) {
                applyProxyHeader(proxyHeader)
            }
        },
        { response ->
            // A missing record is reported as deleted
            if (response.status == HttpStatusCode.NotFound) {
                ApiResponse.Failure.Error.Client(CovenantPathErrorType.DELETE)
            } else {
                ApiResponse.Failure.Error.Client(null, null)
            }
        }
    ) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun getMemberCovenantPathRecords(
        units: List<Long>,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecords, Nothing> = client.executeSafely({
        get(CovenantPath.Members()) {
            applyProxyHeader(proxyHeader)
            // This sends the same comma-joined units parameter as the investigator list, but on
            // the Members route.
            parameter("units", units.joinToString())
        }
    }) { response -> response.body<DtoCovenantPathRecords>() }

    override suspend fun getReturningMemberCovenantPathRecords(
        units: List<Long>,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecords, Nothing> = client.executeSafely({
        get(CovenantPath.ReturningMembers()) {
            applyProxyHeader(proxyHeader)
            parameter("units", units.joinToString())
        }
    }) { response -> response.body<DtoCovenantPathRecords>() }

    override suspend fun postReturningMemberCovenantPathRecord(
        record: DtoCovenantPathRecordUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, Nothing> = client.executeSafely({
        // The POST goes to the collection route with no id, whereas
        // putReturningMemberCovenantPathRecord targets ReturningMembers.Id for an existing record.
        post(CovenantPath.ReturningMembers()) {
            applyProxyHeader(proxyHeader)
            setBody(record)
            // With Ktor content negotiation, an object body needs a JSON content type to be
            // serialized; without it, setBody of a DTO cannot be sent.
            contentType(ContentType.Application.Json)
        }
    }) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun putFamilyCovenantPathRecord(
        householdIdString: String,
        record: DtoCovenantPathRecordUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, Nothing> = client.executeSafely({
        // PUT replaces the household's record at its id, and the record the server returns is
        // decoded as a DtoCovenantPathRecord.
        put(CovenantPath.Family.Id(id = householdIdString)) {
            applyProxyHeader(proxyHeader)
            setBody(record)
            contentType(ContentType.Application.Json)
        }
    }) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun putInvestigatorCovenantPathRecord(
        personIdString: String,
        record: DtoCovenantPathRecordUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, Nothing> = client.executeSafely({
        // Investigators are keyed by a person id string, while members and returning members are
        // keyed by a cmis string.
        put(CovenantPath.Investigators.Id(id = personIdString)) {
            applyProxyHeader(proxyHeader)
            setBody(record)
            contentType(ContentType.Application.Json)
        }
    }) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun putMemberCovenantPathRecord(
        cmisString: String,
        record: DtoCovenantPathRecordUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, Nothing> = client.executeSafely({
        put(CovenantPath.Members.Id(id = cmisString)) {
            applyProxyHeader(proxyHeader)
            setBody(record)
            contentType(ContentType.Application.Json)
        }
    }) { response -> response.body<DtoCovenantPathRecord>() }

    override suspend fun putReturningMemberCovenantPathRecord(
        cmisString: String,
        record: DtoCovenantPathRecordUpdate,
        proxyHeader: ProxyHeader?
    ): ApiResponse<DtoCovenantPathRecord, Nothing> = client.executeSafely({
        // This has the same body and header steps as the other PUTs, aimed at the
        // ReturningMembers.Id route.
        put(CovenantPath.ReturningMembers.Id(id = cmisString)) {
            applyProxyHeader(proxyHeader)
            setBody(record)
            contentType(ContentType.Application.Json)
        }
    }) { response -> response.body<DtoCovenantPathRecord>() }
}
