/*
 * Reads an investigator covenant path PUT response body as a DtoCovenantPathRecord, for the
 * HttpResponse that putInvestigatorCovenantPathRecordRequest returns.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import kotlin.reflect.typeOf

/**
 * Any Throwable from typeOf leaves the Kotlin type out of TypeInfo. A null body fails the cast
 * instead of being returned.
 */
public suspend inline fun HttpResponse.putInvestigatorCovenantPathRecordBody(): DtoCovenantPathRecord =
        call.bodyNullable(TypeInfo(DtoCovenantPathRecord::class, DtoCovenantPathRecord::class.java,
        try { typeOf<DtoCovenantPathRecord>() } catch (e: Throwable) { null })) as DtoCovenantPathRecord
