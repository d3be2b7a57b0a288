/*
 * Sets up Ktor content negotiation with a lenient JSON configuration that ignores unknown keys,
 * and routes Ktor log lines to Kermit at info level.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logger
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.serialization.kotlinx.json.json

public fun ContentNegotiation.Config.defaultSetup(registerAny: Boolean = false) {
    val json = kotlinx.serialization.json.Json {
        this.prettyPrint = false
        this.isLenient = true
        this.coerceInputValues = true
        this.ignoreUnknownKeys = true
    }
    json(json)
    // Registering for ContentType.Any lets the same converter parse responses of any content type,
    // not only JSON ones.
    if (registerAny) {
        register(ContentType.Any, KotlinxSerializationConverter(json))
    }
}

public object KermitKtorLogger : Logger {
    override fun log(message: String) {
        KermitLogger.i(message)
    }
}
