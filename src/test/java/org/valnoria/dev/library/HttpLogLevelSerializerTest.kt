/*
 * Checks that HttpLogLevelSerializer stores levels by their exact enum names and decodes any name
 * it doesn't know, a lowercase one included, as NONE.
 */
package org.valnoria.dev.library

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpLogLevelSerializerTest {
    private val levels = ListSerializer(HttpLogLevelSerializer)

    @Test
    fun storedNamesRoundTripAndUnknownNamesDecodeAsNone() {
        val stored = Json.encodeToString(levels, listOf(HttpLogLevel.BODY, HttpLogLevel.HEADERS))
        assertEquals("[\"BODY\",\"HEADERS\"]", stored)
        assertEquals(listOf(HttpLogLevel.BODY, HttpLogLevel.HEADERS), Json.decodeFromString(levels, stored))
        // The "body" entry shows that name matching is case-sensitive.
        assertEquals(listOf(HttpLogLevel.NONE, HttpLogLevel.NONE), Json.decodeFromString(levels, "[\"body\",\"VERBOSE\"]"))
    }
}
