/*
 * Collects the tips database and tip table names, each column name both bare and table-qualified,
 * the create, drop, insert and update SQL text, and typed cursor readers. The manager and the
 * record build and parse rows from this one shared set of names.
 */
package org.valnoria.ldstools.domain.tip

import android.database.Cursor

object TipConst {
    const val DATABASE = "tips"
    const val TABLE = "tip"
    /**
     * Evaluates to "tips.tip"; by contrast, FULL_C_TITLE is "tip.title", qualified by table only.
     */
    const val FULL_TABLE = DATABASE + "." + TABLE

    const val C_ID = "_id"
    const val C_VERSION_ID = "version_id"
    const val C_TITLE = "title"
    const val C_BODY = "body"
    const val C_SUB_BODY = "sub_body"
    const val C_IMAGE = "image"

    const val FULL_C_ID = TABLE + "." + C_ID
    const val FULL_C_VERSION_ID = TABLE + "." + C_VERSION_ID
    const val FULL_C_TITLE = TABLE + "." + C_TITLE
    const val FULL_C_BODY = TABLE + "." + C_BODY
    const val FULL_C_SUB_BODY = TABLE + "." + C_SUB_BODY
    const val FULL_C_IMAGE = TABLE + "." + C_IMAGE

    /**
     * This order matches getValues in the record, with id first.
     */
    val ALL_COLUMNS = arrayOf(
        C_ID,
        C_VERSION_ID,
        C_TITLE,
        C_BODY,
        C_SUB_BODY,
        C_IMAGE
    )

    val ALL_COLUMNS_FULL = arrayOf(
        FULL_C_ID,
        FULL_C_VERSION_ID,
        FULL_C_TITLE,
        FULL_C_BODY,
        FULL_C_SUB_BODY,
        FULL_C_IMAGE
    )

    const val PRIMARY_KEY_COLUMN = C_ID

    /**
     * IF NOT EXISTS makes repeated creation a no-op; version_id must hold the _id of a row in a
     * table named version.
     */
    const val CREATE_TABLE: String = "CREATE TABLE IF NOT EXISTS tip (_id INTEGER PRIMARY KEY  AUTOINCREMENT,version_id INTEGER NOT NULL,title INTEGER NOT NULL,body INTEGER NOT NULL,sub_body INTEGER,image INTEGER NOT NULL,FOREIGN KEY (version_id) REFERENCES version (_id));"

    const val DROP_TABLE: String = "DROP TABLE IF EXISTS tip;"

    /**
     * _id is left out so that AUTOINCREMENT picks it; the placeholder order is version_id, title,
     * body, sub_body, image.
     */
    const val INSERT_STATEMENT: String = "INSERT INTO tip (version_id,title,body,sub_body,image) VALUES (?,?,?,?,?)"

    const val UPDATE_STATEMENT: String = "UPDATE tip SET version_id=?, title=?, body=?, sub_body=?, image=? WHERE _id = ?"

    fun getId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID))

    fun getVersionId(cursor: Cursor): Long = cursor.getLong(cursor.getColumnIndexOrThrow(C_VERSION_ID))

    fun getTitle(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_TITLE))

    fun getBody(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_BODY))

    /**
     * Returns null for a NULL sub_body instead of reading it with getInt.
     */
    fun getSubBody(cursor: Cursor): Int? = if (!cursor.isNull(cursor.getColumnIndexOrThrow(C_SUB_BODY))) cursor.getInt(cursor.getColumnIndexOrThrow(C_SUB_BODY)) else null

    fun getImage(cursor: Cursor): Int = cursor.getInt(cursor.getColumnIndexOrThrow(C_IMAGE))
}
