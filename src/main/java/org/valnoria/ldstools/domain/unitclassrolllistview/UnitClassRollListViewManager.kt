/*
 * Adds query helpers and the view's SQL on top of the base manager, whose getCreateSql and
 * getDropSql read CREATE_VIEW and DROP_VIEW from this companion.
 */
package org.valnoria.ldstools.domain.unitclassrolllistview

import org.valnoria.ldstools.domain.DatabaseManager

class UnitClassRollListViewManager(databaseManager: DatabaseManager) : UnitClassRollListViewBaseManager(databaseManager) {

    /**
     * Matches on the view's CLASS_ID column, which comes from UNIT_CLASS.CLASS_ID, and binds the
     * id as a string argument, so 42 binds "42".
     */
    fun findByUnitClassId(unitClassId: Long): List<UnitClassRollListView> {
        return findAllBySelection("${UnitClassRollListViewConst.C_CLASS_ID} = ? ", arrayOf(unitClassId.toString()))
    }

    fun findCountByUnitClassId(unitClassId: Long): Long {
        return findCountBySelection("${UnitClassRollListViewConst.C_CLASS_ID} = ? ", arrayOf(unitClassId.toString()))
    }

    fun findAllByLdsIndividualId(ldsIndividualId: Long): List<UnitClassRollListView> {
        return findAllBySelection("${UnitClassRollListViewConst.C_LDS_INDIVIDUAL_ID} = ? ", arrayOf(ldsIndividualId.toString()))
    }
    companion object {

        val DROP_VIEW = "DROP VIEW IF EXISTS UNIT_CLASS_ROLL_LIST_VIEW;"

        /**
         * Joins INDIVIDUAL to UNIT_CLASS_ROLL by LDS individual id, then to UNIT_CLASS by class
         * id. An individual appears once for each UNIT_CLASS row whose CLASS_ID matches one of
         * their roll entries. _id is the UNIT_CLASS row id, so the same _id repeats for every
         * individual on that class.
         */
        val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS UNIT_CLASS_ROLL_LIST_VIEW AS SELECT UNIT_CLASS._id AS _id, UNIT_CLASS.CLASS_ID AS CLASS_ID, UNIT_CLASS.UNIT_ID AS UNIT_ID, INDIVIDUAL._id AS INDIVIDUAL_ID, INDIVIDUAL.LDS_INDIVIDUAL_ID AS LDS_INDIVIDUAL_ID, INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME FROM INDIVIDUAL JOIN UNIT_CLASS_ROLL ON UNIT_CLASS_ROLL.INDIVIDUAL_LDS_ID = INDIVIDUAL.LDS_INDIVIDUAL_ID JOIN UNIT_CLASS ON UNIT_CLASS.CLASS_ID = UNIT_CLASS_ROLL.CLASS_ID";
    }
}
