/*
 * Supplies the table definition and SQL that a writable Rx base manager uses to create, drop,
 * insert and update lesson-principle rows in the ldstoolz database. newRecord hands the base
 * manager empty records, which then fill themselves from cursors. Records bind their own values
 * into the insert and update statements, so the placeholder order here must match the record's
 * bind methods.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class MissionaryProgressLessonPrincipleBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<MissionaryProgressLessonPrinciple>(databaseManager) {

    override fun getAllColumns() = MissionaryProgressLessonPrincipleConst.ALL_COLUMNS

    override fun getPrimaryKey() = "_id"

    override fun getDropSql() = "DROP TABLE IF EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLE;"

    /**
     * Each row points at a contact both by its _id and by PERSON_ID, and the index on CONTACT_ID
     * serves lookups of a contact's rows.
     */
    override fun getCreateSql() = "CREATE TABLE IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLE (_id INTEGER PRIMARY KEY  AUTOINCREMENT,CONTACT_ID INTEGER NOT NULL,PERSON_ID INTEGER NOT NULL,LESSON_CODE INTEGER,PRINCIPLE_CODE INTEGER,EVENT_ID INTEGER,DATE_TAUGHT INTEGER,MEMBER_PRESENT INTEGER DEFAULT 0 NOT NULL,FOREIGN KEY (CONTACT_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (_id),FOREIGN KEY (PERSON_ID) REFERENCES MISSIONARY_PROGRESS_CONTACT (PERSON_ID));CREATE INDEX IF NOT EXISTS MISSIONARY_PROGRESS_LESSON_PRINCIPLECONTACT_ID_IDX ON MISSIONARY_PROGRESS_LESSON_PRINCIPLE (CONTACT_ID);"

    override fun getInsertSql() = "INSERT INTO MISSIONARY_PROGRESS_LESSON_PRINCIPLE (CONTACT_ID,PERSON_ID,LESSON_CODE,PRINCIPLE_CODE,EVENT_ID,DATE_TAUGHT,MEMBER_PRESENT) VALUES (?,?,?,?,?,?,?)"

    /**
     * The eighth placeholder is the _id, which bindUpdateStatement binds last.
     */
    override fun getUpdateSql() = "UPDATE MISSIONARY_PROGRESS_LESSON_PRINCIPLE SET CONTACT_ID=?, PERSON_ID=?, LESSON_CODE=?, PRINCIPLE_CODE=?, EVENT_ID=?, DATE_TAUGHT=?, MEMBER_PRESENT=? WHERE _id = ?"

    override fun newRecord() = MissionaryProgressLessonPrinciple()

    override fun getDatabaseName() = "ldstoolz"

    override fun getTableName() = "MISSIONARY_PROGRESS_LESSON_PRINCIPLE"
}
