/*
 * Holds one ACTION_INTERVIEW_PERSON row in memory and converts it to and from the forms the
 * dbtools base record needs: content values, positional statement binds, a value array and cursor
 * reads. Each conversion finds columns through the names in ActionInterviewPersonConst. The
 * positional binds must follow the column order of its INSERT and UPDATE strings. The id field is
 * the primary key and decides whether the record counts as new.
 */
package org.valnoria.ldstools.domain.actioninterviewperson

import android.database.Cursor

import org.dbtools.android.domain.AndroidBaseRecord
import org.dbtools.android.domain.database.contentvalues.DBToolsContentValues
import org.dbtools.android.domain.database.statement.StatementWrapper

abstract class ActionInterviewPersonBaseRecord : AndroidBaseRecord() {

    /**
     * Primary key; it stays 0 until set, and isNewRecord tests it.
     */
    open var id: Long = 0
    open var actionInterviewSectionId: Long = 0
    open var sectionSubId: Long = 0
    open var sectionSubtitle: String? = null
    open var sectionOrder: Int = 0
    open var individualId: Long = 0
    open var action: String? = null
    open var status: String? = null

    override fun getPrimaryKeyId(): Long = id
    override fun setPrimaryKeyId(primaryKeyId: Long) { id = primaryKeyId }
    /**
     * An id of zero or below counts as new, so a record left at the default id 0 reports itself as
     * new.
     */
    override fun isNewRecord(): Boolean = primaryKeyId <= 0L
    override fun getIdColumnName(): String = ActionInterviewPersonConst.PRIMARY_KEY_COLUMN

    /**
     * Returns a clone so a caller that edits the array cannot alter the shared constant.
     */
    override fun getAllColumns(): Array<String> = ActionInterviewPersonConst.ALL_COLUMNS.clone()
    fun getAllColumnsFull(): Array<String> = ActionInterviewPersonConst.ALL_COLUMNS_FULL.clone()

    /**
     * Writes every column except _id, so the key never appears in these values.
     */
    override fun getContentValues(values: DBToolsContentValues<*>) {
        values.put(ActionInterviewPersonConst.C_ACTION_INTERVIEW_SECTION_ID, actionInterviewSectionId)
        values.put(ActionInterviewPersonConst.C_SECTION_SUB_ID, sectionSubId)
        values.put(ActionInterviewPersonConst.C_SECTION_SUBTITLE, sectionSubtitle)
        // The Int order is widened to Long, as it is in getValues and in both statement binds.
        values.put(ActionInterviewPersonConst.C_SECTION_ORDER, sectionOrder.toLong())
        values.put(ActionInterviewPersonConst.C_INDIVIDUAL_ID, individualId)
        values.put(ActionInterviewPersonConst.C_ACTION, action)
        values.put(ActionInterviewPersonConst.C_STATUS, status)
    }

    /**
     * Values follow ALL_COLUMNS order with _id first, so index n matches column n.
     */
    override fun getValues(): Array<Any?> = arrayOf(
        id,
            actionInterviewSectionId,
            sectionSubId,
            sectionSubtitle,
            sectionOrder.toLong(),
            individualId,
            action,
            status
    )

    /**
     * Copies every field, id included, so the copy refers to the same row as the original.
     */
    open fun copy(): ActionInterviewPerson = ActionInterviewPerson().also {
        it.id = id
        it.actionInterviewSectionId = actionInterviewSectionId
        it.sectionSubId = sectionSubId
        it.sectionSubtitle = sectionSubtitle
        it.sectionOrder = sectionOrder
        it.individualId = individualId
        it.action = action
        it.status = status
    }

    /**
     * Binds indexes 1 to 7 in the column order of INSERT_STATEMENT, which leaves out _id. A null
     * string binds SQL NULL; for example, a null status binds NULL at 7.
     */
    override fun bindInsertStatement(statement: StatementWrapper) {
        statement.bindLong(1, actionInterviewSectionId)
        statement.bindLong(2, sectionSubId)
        sectionSubtitle?.also {
            statement.bindString(3, it)
        } ?: statement.bindNull(3)
        statement.bindLong(4, sectionOrder.toLong())
        statement.bindLong(5, individualId)
        action?.also {
            statement.bindString(6, it)
        } ?: statement.bindNull(6)
        status?.also {
            statement.bindString(7, it)
        } ?: statement.bindNull(7)
    }

    /**
     * Uses the same binds as the insert, plus id at 8 for the WHERE _id = ? clause of
     * UPDATE_STATEMENT.
     */
    override fun bindUpdateStatement(statement: StatementWrapper) {
        statement.bindLong(1, actionInterviewSectionId)
        statement.bindLong(2, sectionSubId)
        sectionSubtitle?.also {
            statement.bindString(3, it)
        } ?: statement.bindNull(3)
        statement.bindLong(4, sectionOrder.toLong())
        statement.bindLong(5, individualId)
        action?.also {
            statement.bindString(6, it)
        } ?: statement.bindNull(6)
        status?.also {
            statement.bindString(7, it)
        } ?: statement.bindNull(7)
        statement.bindLong(8, id)
    }

    /**
     * Reads back only the columns getContentValues writes; id keeps its current value because
     * those values never hold it.
     */
    override fun setContent(values: DBToolsContentValues<*>) {
        actionInterviewSectionId = values.getAsLong(ActionInterviewPersonConst.C_ACTION_INTERVIEW_SECTION_ID)
        sectionSubId = values.getAsLong(ActionInterviewPersonConst.C_SECTION_SUB_ID)
        sectionSubtitle = values.getAsString(ActionInterviewPersonConst.C_SECTION_SUBTITLE)
        sectionOrder = values.getAsInteger(ActionInterviewPersonConst.C_SECTION_ORDER)
        individualId = values.getAsLong(ActionInterviewPersonConst.C_INDIVIDUAL_ID)
        action = values.getAsString(ActionInterviewPersonConst.C_ACTION)
        status = values.getAsString(ActionInterviewPersonConst.C_STATUS)
    }

    /**
     * Unlike the content-values path, this also reads _id, so a loaded record with a positive
     * stored id is not new.
     */
    override fun setContent(cursor: Cursor) {
        id = ActionInterviewPersonConst.getId(cursor)
        actionInterviewSectionId = ActionInterviewPersonConst.getActionInterviewSectionId(cursor)
        sectionSubId = ActionInterviewPersonConst.getSectionSubId(cursor)
        sectionSubtitle = ActionInterviewPersonConst.getSectionSubtitle(cursor)
        sectionOrder = ActionInterviewPersonConst.getSectionOrder(cursor)
        individualId = ActionInterviewPersonConst.getIndividualId(cursor)
        action = ActionInterviewPersonConst.getAction(cursor)
        status = ActionInterviewPersonConst.getStatus(cursor)
    }

}
