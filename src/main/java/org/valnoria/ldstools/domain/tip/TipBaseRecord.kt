/*
 * Converts between a tip row and a mutable object whose integer columns are held as Int but
 * written as Long. Data comes in through setContent, from either a cursor or content values. It
 * goes out as content values, as a value array, or as bound parameters for the insert and update
 * statements. sub_body is the only nullable column, and each path handles its null explicitly.
 */
package org.valnoria.ldstools.domain.tip

import android.annotation.SuppressLint
import android.database.Cursor
import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class TipBaseRecord : AndroidBaseRecord() {
    var id: Long = 0
    var versionId: Long = 0
    var title: Int = 0
    var body: Int = 0
    /**
     * Nullable to match sub_body, the one column created without NOT NULL.
     */
    var subBody: Int? = null
    var image: Int = 0

    override fun getPrimaryKeyId(): Long = id

    override fun setPrimaryKeyId(id: Long) {
        this.id = id
    }

    override fun getAllColumns() = TipConst.ALL_COLUMNS.clone()

    val allColumnsFull get() = TipConst.ALL_COLUMNS_FULL.clone()

    @SuppressLint("MissingSuperCall")
    override fun getContentValues(values: DBToolsContentValues<*>) {
        // The id is left out, so content values never overwrite the key; the Int fields are
        // widened to Long before being put.
        values.put(TipConst.C_VERSION_ID, versionId)
        values.put(TipConst.C_TITLE, title.toLong())
        values.put(TipConst.C_BODY, body.toLong())
        // A null subBody yields a null value, so the column is stored as NULL rather than 0.
        values.put(TipConst.C_SUB_BODY, subBody?.toLong())
        values.put(TipConst.C_IMAGE, image.toLong())
    }

    /**
     * The order matches ALL_COLUMNS, with id first.
     */
    override fun getValues(): Array<Any?> =
        arrayOf(
            id,
            versionId,
            title.toLong(),
            body.toLong(),
            subBody?.toLong(),
            image.toLong()
        )

    fun copy(): Tip =
        
        Tip().also { copy ->
            copy.id = id
            copy.versionId = versionId
            copy.title = title
            copy.body = body
            copy.subBody = subBody
            copy.image = image
        }

    @SuppressLint("MissingSuperCall")
    override fun bindInsertStatement(statement: StatementWrapper) {
        // Indexes 1 to 5 follow the column order in INSERT_STATEMENT; _id is absent and SQLite
        // assigns it.
        statement.bindLong(1, versionId)
        statement.bindLong(2, title.toLong())
        statement.bindLong(3, body.toLong())
        // also returns subBody itself, so the elvis branch binds NULL only when subBody is null.
        subBody?.also { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
        statement.bindLong(5, image.toLong())
    }

    @SuppressLint("MissingSuperCall")
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, versionId)
        statement.bindLong(2, title.toLong())
        statement.bindLong(3, body.toLong())
        subBody?.also { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
        statement.bindLong(5, image.toLong())

        // Index 6 is the WHERE _id = ? placeholder that follows the five SET columns.
        statement.bindLong(6, id)
    }

    @SuppressLint("MissingSuperCall")
    override fun setContent(values: DBToolsContentValues<*>) {
        // id is left unchanged

        versionId = values.getAsLong(TipConst.C_VERSION_ID)
        title = values.getAsInteger(TipConst.C_TITLE)
        body = values.getAsInteger(TipConst.C_BODY)
        subBody = values.getAsInteger(TipConst.C_SUB_BODY)
        image = values.getAsInteger(TipConst.C_IMAGE)
    }

    @SuppressLint("MissingSuperCall")
    override fun setContent(cursor: Cursor) {
        id = TipConst.getId(cursor)
        versionId = TipConst.getVersionId(cursor)
        title = TipConst.getTitle(cursor)
        body = TipConst.getBody(cursor)
        // The isNull check runs first, so a NULL sub_body becomes null instead of whatever getInt
        // returns for NULL.
        subBody = if (!cursor.isNull(cursor.getColumnIndexOrThrow(TipConst.C_SUB_BODY))) cursor.getInt(cursor.getColumnIndexOrThrow(TipConst.C_SUB_BODY)) else null
        image = TipConst.getImage(cursor)
    }

    /**
     * A new Tip has id 0 and counts as new until it is given an id above 0.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0

    override fun getIdColumnName(): String = TipConst.PRIMARY_KEY_COLUMN
}
