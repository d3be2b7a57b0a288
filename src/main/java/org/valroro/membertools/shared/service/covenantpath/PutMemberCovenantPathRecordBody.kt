/*
 * Reads a member covenant path PUT response body as a DtoCovenantPathRecord, for the HttpResponse
 * of putMemberCovenantPathRecordRequest.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import kotlin.reflect.typeOf

/**
 * A null body fails the non-null cast instead of being returned as null.
 */
public suspend inline fun HttpResponse.putMemberCovenantPathRecordBody(): DtoCovenantPathRecord = call.bodyNullable(TypeInfo(DtoCovenantPathRecord::class, DtoCovenantPathRecord::class.java,
        try { typeOf<DtoCovenantPathRecord>() } catch (e: Throwable) { null })) as DtoCovenantPathRecord
