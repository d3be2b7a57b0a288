/*
 * Delegates writes and flush one to one, including the array and range overloads. Bulk writes
 * therefore reach the wrapped stream as single calls instead of going byte by byte through
 * OutputStream's default loops.
 */
package org.valnoria.ldsaccount.prefs

import java.io.OutputStream

/**
 * Passes every write through to the wrapped stream but ignores close, so a serializer that closes
 * the stream it is given cannot close the file before the write scope has flushed and synced it.
 */
internal class UncloseableOutputStream(private val fileOutputStream: OutputStream) : OutputStream() {

    override fun write(b: Int) {
        fileOutputStream.write(b)
    }

    override fun write(b: ByteArray) {
        fileOutputStream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        fileOutputStream.write(bytes, off, len)
    }

    override fun close() {
        // Left to the owner of the wrapped stream.
    }

    override fun flush() {
        fileOutputStream.flush()
    }
}
