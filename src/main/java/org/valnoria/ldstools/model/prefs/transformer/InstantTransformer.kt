/*
 * Stores an Instant as epoch milliseconds in decimal text, so 1500 ms becomes "1500". Text that
 * does not parse as a Long decodes to null.
 */
package org.valnoria.ldstools.model.prefs.transformer

import java.time.Instant
import org.valnoria.mobile.prefs.PreferenceTransformer

internal object InstantTransformer : PreferenceTransformer<Instant>() {
    override fun decode(value: String?): Instant? = value?.toLongOrNull()?.let {
        Instant.ofEpochMilli(it)
    }
    override fun encode(value: Instant?): String? = value?.toEpochMilli()?.toString()
}
