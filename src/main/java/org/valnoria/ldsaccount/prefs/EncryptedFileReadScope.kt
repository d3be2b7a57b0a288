package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.ReadScope
import androidx.datastore.core.Serializer
import androidx.security.crypto.EncryptedFile
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An implementation of ReadScope backed by an EncryptedFile which is used to provide read-only access.
 */
open class EncryptedFileReadScope<T : Any>(
    /** The regular backing file. */
    protected val backingFile: File,
    /** The encrypted file. */
    protected val file: EncryptedFile,
    /** The serializer for <T> */
    protected val serializer: Serializer<T>
) : ReadScope<T> {
    /**
     * Atomic so that a close() on one thread is seen by a readData() running on another.
     */
    protected val closed = AtomicBoolean(false)

    /**
     * Reads and deserializes the encrypted file. If the file can't be found and the backing file doesn't exist,
     * the serializer's default value is returned.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun readData(): T {
        checkNotClosed()

        try {
            // A missing encrypted file is not an error here; it falls through to the backing-file
            // check below.
            return file.openFileInput().use { serializer.readFrom(it) }
        } catch (fileNotFound: FileNotFoundException) {
        }

        // retry the encrypted file only when the backing file is present
        return if (backingFile.exists()) {
            file.openFileInput().use { serializer.readFrom(it) }
        } else {
            // With no backing file, a first read yields the serializer's default instead of
            // throwing.
            return serializer.defaultValue
        }
    }

    /**
     * Marks this Scope as closed.
     */
    override fun close() {
        // Only sets the flag. Streams are already closed by use, so there is nothing else to
        // release.
        closed.set(true)
    }

    /**
     * Checks that this Scope has not been closed. Throws ISE if it has been closed.
     */
    protected fun checkNotClosed() {
        check(
            !(
                closed.get()
                )
        ) { "This scope has already been closed." }
    }
}
