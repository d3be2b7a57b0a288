/*
 * Adapts the library PreferencesSerializer, which reads and writes okio buffered sources and
 * sinks, to the InputStream and OutputStream methods of Serializer, so a stream-based storage can
 * use the standard preferences format.
 */
package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

/**
 * Stream based [Serializer] that delegates to [PreferencesSerializer] through okio buffers.
 */
object FilePreferencesSerializer : Serializer<Preferences> {

    private val delegate = PreferencesSerializer

    override val defaultValue: Preferences
        get() = delegate.defaultValue

    override suspend fun readFrom(input: InputStream): Preferences {
        input.source().buffer().use {
            return delegate.readFrom(it)
        }
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        output.sink().buffer().use {
            delegate.writeTo(t, it)
            // Flushed before use closes the buffer so every buffered byte reaches output; closing
            // the sink also closes the given output stream.
            it.flush()
        }
    }
}
