/*
 * Binds a MessageEntity to Room's insert statement for the Message table, one value per column in
 * the order the SQL lists them. Room's insertion adapter takes the SQL from createQuery and calls
 * bind for each entity; the dao supplies the type-to-text converter. Booleans are written as 1 or
 * 0, wrapped values by their inner value, and absent optional values as SQL NULL.
 */
package org.valnoria.ldstools.database.notification.message

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import org.valroro.membertools.shared.data.actionsmessages.ActionType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.core.converter.DateTimeConverters
import org.valnoria.ldstools.database.notification.entities.message.MessageEntity

internal class MessageInsertionAdapter(
    database: RoomDatabase,
    private val dao: MessageDao_Impl,
) : EntityInsertionAdapter<MessageEntity>(database) {
    /**
     * With OR REPLACE, a new row that clashes with an existing row's unique key replaces the old
     * row instead of failing. The 27 placeholders match the 27 listed columns, and bind fills
     * indexes 1 to 27 in that same order.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Message` (`id`,`type`,`threadId`,`root`,`subject`,`body`,`linkTitle`,`linkUrl`,`senderUuid`,`senderName`,`action`,`category`,`completable`,`completed`,`actionAboutUuid`,`actionAboutUnitNumber`,`unread`,`cleared`,`sentDate`,`dueDate`,`expirationDate`,`cachedLatestSentDate`,`deleted`,`inappropriate`,`proxy`,`dirty`,`syncing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and must stay aligned with the column list in createQuery. Inserting a
     * column anywhere but the end shifts every later index here.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        entity: MessageEntity,
    ) {
        // The id is required: index 1 is always bound as a string, with no NULL path.
        statement.bindString(
            1,
            checkNotNull(entity.id.value) { "Cannot bind NULLABLE value 'value' of inline class 'MessageId' to a NOT NULL column." },
        )
        // type is stored as the text the dao produces, which the read callables convert back
        // through the dao.
        val _tmp: String = dao.__ActionMessageType_enumToString(entity.type)
        statement.bindString(2, _tmp)
        // Wrapped optional values are unwrapped with ?.value, so a null wrapper binds SQL NULL
        // rather than a string.
        val _tmpThreadId: String? = entity.threadId?.value
        if (_tmpThreadId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, _tmpThreadId)
        }
        // root is never null and is stored as 1 for true or 0 for false.
        val _tmp_1: Int = if (entity.root) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmpSubject: String? = entity.subject
        if (_tmpSubject == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpSubject)
        }
        statement.bindString(6, entity.body)
        val _tmpLinkTitle: String? = entity.linkTitle
        if (_tmpLinkTitle == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmpLinkTitle)
        }
        val _tmpLinkUrl: String? = entity.linkUrl
        if (_tmpLinkUrl == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, _tmpLinkUrl)
        }
        val _tmpSenderUuid: String? = entity.senderUuid?.value
        if (_tmpSenderUuid == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpSenderUuid)
        }
        val _tmpSenderName: String? = entity.senderName
        if (_tmpSenderName == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, _tmpSenderName)
        }
        val _tmpAction: ActionType? = entity.action
        if (_tmpAction == null) {
            statement.bindNull(11)
        } else {
            // The when lists every ActionType, so it needs no else branch. Each constant is stored
            // by its own name, for example MEMBER_PROFILE_REVIEW as the text
            // MEMBER_PROFILE_REVIEW. Adding an ActionType constant stops this when from compiling
            // until a line is added for it.
            val _tmp_2: String =
                when (_tmpAction) {
                    ActionType.TITHING_DECLARATION_DUE_SOON -> "TITHING_DECLARATION_DUE_SOON"
                    ActionType.TITHING_DECLARATION_PAST_DUE -> "TITHING_DECLARATION_PAST_DUE"
                    ActionType.MEMBERSHIP_AUDIT_DUE_SOON -> "MEMBERSHIP_AUDIT_DUE_SOON"
                    ActionType.MEMBERSHIP_AUDIT_PAST_DUE -> "MEMBERSHIP_AUDIT_PAST_DUE"
                    ActionType.QUARTERLY_REPORT_DUE_SOON -> "QUARTERLY_REPORT_DUE_SOON"
                    ActionType.QUARTERLY_REPORT_PAST_DUE -> "QUARTERLY_REPORT_PAST_DUE"
                    ActionType.TEMPLE_RECOMMEND_EXPIRING_SOON -> "TEMPLE_RECOMMEND_EXPIRING_SOON"
                    ActionType.MEMBER_PROFILE_REVIEW -> "MEMBER_PROFILE_REVIEW"
                    ActionType.PROGRESS_RECORD_REVIEW -> "PROGRESS_RECORD_REVIEW"
                    ActionType.UNKNOWN -> "UNKNOWN"
                }
            statement.bindString(11, _tmp_2)
        }
        val _tmpCategory: String? = entity.category?.value
        if (_tmpCategory == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpCategory)
        }
        val _tmp_3: Int = if (entity.completable) 1 else 0
        statement.bindLong(13, _tmp_3.toLong())
        // completed keeps three states: null binds SQL NULL, true binds 1 and false binds 0. NULL
        // stays distinct from 0, and the completed update's IS NULL clause accounts for that.
        val _tmpCompleted: Boolean? = entity.completed
        val _tmp_4: Int? =
            if (_tmpCompleted == null) {
                null
            } else {
                (if (_tmpCompleted) 1 else 0)
            }
        if (_tmp_4 == null) {
            statement.bindNull(14)
        } else {
            statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmpActionAboutUuid: String? = entity.actionAboutUuid?.value
        if (_tmpActionAboutUuid == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, _tmpActionAboutUuid)
        }
        val _tmpActionAboutUnitNumber: UnitNumber? = entity.actionAboutUnitNumber
        // The unit number's inner Long is bound with bindLong, or NULL when the entity has none.
        val _tmp_5: Long? = _tmpActionAboutUnitNumber?.value
        if (_tmp_5 == null) {
            statement.bindNull(16)
        } else {
            statement.bindLong(16, _tmp_5)
        }
        val _tmp_6: Int = if (entity.unread) 1 else 0
        statement.bindLong(17, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.cleared) 1 else 0
        statement.bindLong(18, _tmp_7.toLong())
        // sentDate is written in its toString form, and a null value binds SQL NULL.
        val _tmp_8: String? = entity.sentDate?.toString()
        if (_tmp_8 == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19, _tmp_8)
        }
        // dueDate and expirationDate go through the partial-date converter, and a null result from
        // it binds NULL.
        val _tmp_9: String? = DateTimeConverters.fromPartialDateToString(entity.dueDate)
        if (_tmp_9 == null) {
            statement.bindNull(20)
        } else {
            statement.bindString(20, _tmp_9)
        }
        val _tmp_10: String? = DateTimeConverters.fromPartialDateToString(entity.expirationDate)
        if (_tmp_10 == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, _tmp_10)
        }
        val _tmp_11: String? = entity.cachedLatestSentDate?.toString()
        if (_tmp_11 == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22, _tmp_11)
        }
        // The remaining flags are all non-null and stored as 1 or 0. proxy, dirty and syncing are
        // the columns that the update and delete statements filter on or reset.
        val _tmp_12: Int = if (entity.deleted) 1 else 0
        statement.bindLong(23, _tmp_12.toLong())
        val _tmp_13: Int = if (entity.inappropriate) 1 else 0
        statement.bindLong(24, _tmp_13.toLong())
        val _tmp_14: Int = if (entity.proxy) 1 else 0
        statement.bindLong(25, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.dirty) 1 else 0
        statement.bindLong(26, _tmp_15.toLong())
        val _tmp_16: Int = if (entity.syncing) 1 else 0
        statement.bindLong(27, _tmp_16.toLong())
    }
}
