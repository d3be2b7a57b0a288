/*
 * Binds a PrivacyAcknowledgementEntity into an INSERT OR REPLACE on PrivacyAcknowledgement.
 * Writing an acknowledgement that clashes on a unique key replaces the stored row instead of
 * failing.
 */
package org.valnoria.ldstools.database.member.privacy

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.member.entities.privacy.PrivacyAcknowledgementEntity

/**
 * Writes the four acknowledgement columns. The date goes through DateTimeConverters as text.
 */
class PrivacyAcknowledgementInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<PrivacyAcknowledgementEntity>(database) {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `PrivacyAcknowledgement` (`uuid`,`date`,`acknowledgedBy`,`proxy`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: PrivacyAcknowledgementEntity) {
        statement.bindString(1, entity.uuid)
        // When the converter returns null, the date column is bound as NULL. Otherwise it holds
        // the converter's text form.
        val _tmpDate: String? = DateTimeConverters.fromLocalDateKtToString(entity.date)
        if (_tmpDate == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpDate)
        }
        // acknowledgedBy is optional and stored as NULL when absent.
        if (entity.acknowledgedBy == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.acknowledgedBy!!)
        }
        // proxy is not nullable, so it is always stored as 1 or 0.
        val _tmp: Int = if (entity.proxy) 1 else 0
        // Stored as 1 for a proxy acknowledgement, which is the value DeleteAllByProxyStatement
        // matches when it is bound to 1.
        statement.bindLong(4, _tmp.toLong())
    }
}
