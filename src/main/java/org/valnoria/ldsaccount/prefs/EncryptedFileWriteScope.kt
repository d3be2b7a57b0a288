/*
 * Adds writing to the encrypted read scope. writeData serializes a value into the EncryptedFile
 * output stream, then flushes and syncs it before the stream is closed.
 */
package org.valnoria.ldsaccount.prefs

import androidx.datastore.core.Serializer
import androidx.datastore.core.WriteScope
import androidx.security.crypto.EncryptedFile
import java.io.File
import kotlin.io.use

internal class EncryptedFileWriteScope<T : Any> constructor(
    backingFile: File,
    encryptedFile: EncryptedFile,
    serializer: Serializer<T>,
) : EncryptedFileReadScope<T>(backingFile, encryptedFile, serializer), WriteScope<T> {

    override suspend fun writeData(value: T) {
        checkNotClosed()
        file.openFileOutput().use {
            serializer.writeTo(value, UncloseableOutputStream(it))
            it.flush()
            // Forces the written bytes to the device before use closes the stream.
            it.fd.sync()
        }
    }
}
