/*
 * Provides a DataStore StorageConnection that keeps one value in a file encrypted with
 * AES256_GCM_HKDF_4KB under the given MasterKey. Reads and writes first check that the connection
 * is still open, then run under one shared Mutex, so they never overlap within this connection. A
 * write moves the old file aside to a scratch copy, writes a fresh encrypted file, and then either
 * deletes the scratch copy or restores it on failure.
 */
package org.valnoria.ldsaccount.prefs

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.ReadScope
import androidx.datastore.core.Serializer
import androidx.datastore.core.StorageConnection
import androidx.datastore.core.WriteScope
import androidx.datastore.core.use
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class EncryptedFileStorageConnection<T : Any> constructor(
    private val context: Context,
    private val backingFile: File,
    private val key: MasterKey,
    private val serializer: Serializer<T>,
    override val coordinator: InterProcessCoordinator,
    private val onClose: () -> Unit,
) : StorageConnection<T> {

    /**
     * Once close sets this, every later readScope or writeScope call throws IllegalStateException.
     */
    private val closed = AtomicBoolean(false)
    /**
     * Held for the whole of each read or write, so a read never sees backingFile while it is
     * renamed away or half written.
     */
    private val transactionMutex = Mutex()

    override suspend fun <R> readScope(
        block: suspend ReadScope<T>.(locked: Boolean) -> R
    ): R {
        checkNotClosed()
        transactionMutex.withLock {
            try {
                val encryptedFile = EncryptedFile.Builder(
                    context,
                    backingFile,
                    key,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
                ).build()
                val scope = EncryptedFileReadScope(backingFile, encryptedFile, serializer)
                // The block gets locked = true because it runs under transactionMutex, and use
                // closes the scope after the block returns.
                return scope.use { it.block(/* locked = */ true) }
            } catch (gse: GeneralSecurityException) {
                // Key and I/O failures are both reported as CorruptionException.
                throw CorruptionException("Encryption GeneralSecurityException", gse)
            } catch (ioe: IOException) {
                throw CorruptionException("Encryption IOException", ioe)
            }
        }
    }

    override suspend fun writeScope(block: suspend WriteScope<T>.() -> Unit) {
        checkNotClosed()
        // Creates the parent directory so the encrypted file can be created inside it.
        backingFile.parentFile?.mkdirs()
        transactionMutex.withLock {
            // The scratch file sits beside the backing file, for example prefs.pb becomes
            // prefs.pb.tmp, and any leftover from an earlier attempt is deleted.
            val scratchFile = File("${backingFile.absolutePath}.tmp")
            if (scratchFile.exists()) {
                scratchFile.delete()
            }
            try {
                if (backingFile.exists()) {
                    // Moving the old contents aside lets a fresh encrypted file be created at
                    // backingFile while the old data is kept for restoring.
                    if (!backingFile.renameTo(scratchFile)) {
                        throw IOException("Failed to rename backing file to scratch file")
                    }
                }

                val encryptedFile = EncryptedFile.Builder(
                    context,
                    backingFile,
                    key,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
                ).build()
                EncryptedFileWriteScope(backingFile, encryptedFile, serializer)
                    .use { it.block() }
                // The backing file is missing here when the block never wrote data.
                if (!backingFile.exists()) {
                    // No new file was written; put the previous contents back from the scratch file.
                    scratchFile.renameTo(backingFile)
                    throw IOException("Backing file failed to generate a new file. " +
                        "Re-using old file, changes will be lost!")
                }
                scratchFile.delete()
            } catch (ioe: Throwable) {
                if (scratchFile.exists()) {
                    if (backingFile.exists()) {
                        backingFile.delete()
                    }
                    if (!scratchFile.renameTo(backingFile)) {
                        scratchFile.delete()
                        throw IOException("Failed to rename old scratch file to " +
                            "backing file, storage lost", ioe)
                    }
                }
                throw ioe
            }
        }
    }

    /**
     * The mutex is not taken here, so a scope already running finishes; only later calls are
     * refused.
     */
    override fun close() {
        closed.set(true)
        onClose.invoke()
    }

    private fun checkNotClosed() {
        check(!closed.get()) { "StorageConnection has already been disposed." }
    }
}
