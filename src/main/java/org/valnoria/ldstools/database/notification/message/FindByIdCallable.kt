/*
 * Loads at most one full MessageEntity from a prepared Room query, or null when the query returns
 * no rows. Column positions are looked up by name before reading, each nullable column is checked
 * with isNull before conversion, and flags come from integer columns. Type and action strings
 * become enums through the dao's converters, and date strings go through InstantKtUtcConverter and
 * DateTimeConverters. Unlike the reusable flow callables, it closes the cursor and releases the
 * statement in the same finally block.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.message.MessageId
import org.valnoria.ldstools.core.message.ThreadId
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.core.converter.InstantKtUtcConverter
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

/**
 * Takes a query whose statement it owns: the statement is released at the end of call, whether the
 * read succeeds or throws.
 */
class FindByIdCallable(
    private val dao: MessageDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<MessageEntity?> {

    override fun call(): MessageEntity? {
        val cursor = query(dao.__db, statement, false)
        try {
            // Indices are resolved by name, so the query may select columns in any order, but a
            // missing column makes getColumnIndexOrThrow fail before any row is read.
            val columnId = getColumnIndexOrThrow(cursor, "id")
            val columnType = getColumnIndexOrThrow(cursor, "type")
            val columnThreadId = getColumnIndexOrThrow(cursor, "threadId")
            val columnRoot = getColumnIndexOrThrow(cursor, "root")
            val columnSubject = getColumnIndexOrThrow(cursor, "subject")
            val columnBody = getColumnIndexOrThrow(cursor, "body")
            val columnLinkTitle = getColumnIndexOrThrow(cursor, "linkTitle")
            val columnLinkUrl = getColumnIndexOrThrow(cursor, "linkUrl")
            val columnSenderUuid = getColumnIndexOrThrow(cursor, "senderUuid")
            val columnSenderName = getColumnIndexOrThrow(cursor, "senderName")
            val columnAction = getColumnIndexOrThrow(cursor, "action")
            val columnCategory = getColumnIndexOrThrow(cursor, "category")
            val columnCompletable = getColumnIndexOrThrow(cursor, "completable")
            val columnCompleted = getColumnIndexOrThrow(cursor, "completed")
            val columnActionAboutUuid = getColumnIndexOrThrow(cursor, "actionAboutUuid")
            val columnActionAboutUnitNumber = getColumnIndexOrThrow(cursor, "actionAboutUnitNumber")
            val columnUnread = getColumnIndexOrThrow(cursor, "unread")
            val columnCleared = getColumnIndexOrThrow(cursor, "cleared")
            val columnSentDate = getColumnIndexOrThrow(cursor, "sentDate")
            val columnDueDate = getColumnIndexOrThrow(cursor, "dueDate")
            val columnExpirationDate = getColumnIndexOrThrow(cursor, "expirationDate")
            val columnCachedLatestSentDate = getColumnIndexOrThrow(cursor, "cachedLatestSentDate")
            val columnDeleted = getColumnIndexOrThrow(cursor, "deleted")
            val columnInappropriate = getColumnIndexOrThrow(cursor, "inappropriate")
            val columnProxy = getColumnIndexOrThrow(cursor, "proxy")
            val columnDirty = getColumnIndexOrThrow(cursor, "dirty")
            val columnSyncing = getColumnIndexOrThrow(cursor, "syncing")
            // Only the first row is read; any further rows the query returns are ignored.
            return if (cursor.moveToFirst()) {
                val id = MessageId(cursor.getString(columnId))
                val type = dao.__ActionMessageType_stringToEnum(cursor.getString(columnType))
                val threadId = if (cursor.isNull(columnThreadId)) null else ThreadId(cursor.getString(columnThreadId))
                // SQLite has no boolean type; every flag below is stored as an integer where 0 is
                // false and any other value is true.
                val root = cursor.getInt(columnRoot) != 0
                val subject = if (cursor.isNull(columnSubject)) null else cursor.getString(columnSubject)
                val body = cursor.getString(columnBody)
                val linkTitle = if (cursor.isNull(columnLinkTitle)) null else cursor.getString(columnLinkTitle)
                val linkUrl = if (cursor.isNull(columnLinkUrl)) null else cursor.getString(columnLinkUrl)
                val senderUuid = if (cursor.isNull(columnSenderUuid)) null else IndividualUuid(cursor.getString(columnSenderUuid))
                val senderName = if (cursor.isNull(columnSenderName)) null else cursor.getString(columnSenderName)
                // The action column is optional; only a non-null string is passed to the dao's
                // ActionType converter.
                val action = if (cursor.isNull(columnAction)) null else dao.__ActionType_stringToEnum(
                    cursor.getString(
                        columnAction,
                    ),
                )
                val category = if (cursor.isNull(columnCategory)) null else ActionCategory(cursor.getString(columnCategory))
                val completable = cursor.getInt(columnCompletable) != 0
                // completed keeps three states: a NULL column stays null instead of being read as
                // false.
                val completed = if (cursor.isNull(columnCompleted)) null else cursor.getInt(columnCompleted) != 0
                val actionAboutUuid = if (cursor.isNull(columnActionAboutUuid)) {
                    null
                } else {
                    IndividualUuid(
                        cursor.getString(
                            columnActionAboutUuid,
                        ),
                    )
                }
                val actionAboutUnitNumber = if (cursor.isNull(columnActionAboutUnitNumber)) {
                    null
                } else {
                    // The unit number is read with getLong, so values above the Int range survive.
                    UnitNumber(
                        cursor.getLong(
                            columnActionAboutUnitNumber,
                        ),
                    )
                }
                val unread = cursor.getInt(columnUnread) != 0
                val cleared = cursor.getInt(columnCleared) != 0
                // sentDate is required: a NULL column, or any string the converter maps to null,
                // aborts the load with IllegalStateException instead of returning a partial
                // entity.
                val sentDateString = if (cursor.isNull(columnSentDate)) null else cursor.getString(columnSentDate)
                val sentDate = InstantKtUtcConverter.fromStringToInstantKt(sentDateString)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                val dueDateString = if (cursor.isNull(columnDueDate)) null else cursor.getString(columnDueDate)
                // dueDate is optional, so a null result from the converter is kept as is.
                val dueDate = DateTimeConverters.fromStringToPartialDate(dueDateString)
                val expirationDateString = if (cursor.isNull(columnExpirationDate)) null else cursor.getString(columnExpirationDate)
                // expirationDate, unlike dueDate, must convert to a non-null value or the load
                // throws.
                val expirationDate = DateTimeConverters.fromStringToPartialDate(expirationDateString)
                    ?: throw IllegalStateException("Expected NON-NULL 'org.valroro.membertools.shared.sync.`data`.date.PartialDate', but it was NULL.")
                val cachedLatestSentDateString = if (cursor.isNull(columnCachedLatestSentDate)) {
                    null
                } else {
                    cursor.getString(
                        columnCachedLatestSentDate,
                    )
                }
                // cachedLatestSentDate is required like sentDate, so a row lacking it cannot be
                // loaded even if every other field is valid.
                val cachedLatestSentDate = InstantKtUtcConverter.fromStringToInstantKt(cachedLatestSentDateString)
                    ?: throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
                val deleted = cursor.getInt(columnDeleted) != 0
                val inappropriate = cursor.getInt(columnInappropriate) != 0
                val proxy = cursor.getInt(columnProxy) != 0
                val dirty = cursor.getInt(columnDirty) != 0
                val syncing = cursor.getInt(columnSyncing) != 0
                // Arguments are positional and must follow the order of MessageEntity's
                // constructor; several neighbouring ones share types, such as the Boolean flags,
                // so a swap would still compile.
                MessageEntity(
                    id,
                    type,
                    threadId,
                    root,
                    subject,
                    body,
                    linkTitle,
                    linkUrl,
                    senderUuid,
                    senderName,
                    action,
                    category,
                    completable,
                    completed,
                    actionAboutUuid,
                    actionAboutUnitNumber,
                    unread,
                    cleared,
                    sentDate,
                    dueDate,
                    expirationDate,
                    cachedLatestSentDate,
                    deleted,
                    inappropriate,
                    proxy,
                    dirty,
                    syncing,
                )
            } else {
                // No matching row gives null rather than an exception.
                null
            }
        } finally {
            // Closing and then releasing here frees both resources even when a conversion above
            // threw; the statement must not be reused after this call.
            cursor.close()
            statement.release()
        }
    }
}
