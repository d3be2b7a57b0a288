/*
 * Every DTO is encoded and decoded with these settings. All other Json options stay at their
 * library defaults.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.json.Json

/**
 * The one Json used for the sign-in server's requests and replies. Its replies carry more keys than
 * the DTOs name, so unknown keys are skipped rather than failing the decode.
 */
internal object AccountJson {
    val json = Json {
        ignoreUnknownKeys = true
    }
}
