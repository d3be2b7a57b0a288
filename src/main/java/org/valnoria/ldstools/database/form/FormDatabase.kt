/*
 * Abstract Room database exposing the address DAO, together with its file name and a single-thread
 * executor that FormDatabaseWrapper hands to the builder for transactions.
 */
package org.valnoria.ldstools.database.form

import androidx.room.RoomDatabase
import org.valnoria.ldstools.database.form.address.AddressDao
import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class FormDatabase : RoomDatabase() {
    abstract fun addressDao(): AddressDao

    companion object {
        const val DATABASE_NAME = "form.db"

        // single-threaded executor used for all transactions of this database
        val transactionExecutor: Executor = Executors.newSingleThreadExecutor()
    }
}
