/*
 * Reads the body of a family covenant path PUT response as a DtoCovenantPathRecord.
 */
package org.valroro.membertools.shared.service.covenantpath

import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import kotlin.reflect.typeOf

/**
 * If typeOf throws, TypeInfo is built without the Kotlin type. A null body makes the final
 * non-null cast throw rather than return null.
 */
public suspend inline fun HttpResponse.putFamilyCovenantPathRecordBody(): DtoCovenantPathRecord = call.bodyNullable(TypeInfo(DtoCovenantPathRecord::class, DtoCovenantPathRecord::class.java, try { typeOf<DtoCovenantPathRecord>() } catch (e: Throwable) { null })) as DtoCovenantPathRecord
