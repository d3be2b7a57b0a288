/*
 * Answers lookups against HTVT_COMPANIONSHIP_VIEW, a SQL view with one row per teacher in a
 * companionship, carrying the teacher's individual and household details. The companion object
 * holds the SQL that creates and drops the view, and each query binds one id as its only argument.
 */
package org.valnoria.ldstools.domain.htvtcompanionshipview

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("SpellCheckingInspection")
class HtvtCompanionshipViewManager(databaseManager: DatabaseManager) : HtvtCompanionshipViewBaseManager(databaseManager) {

   /**
    * Built once per manager, the single ? placeholder is filled with the district id passed to
    * findAllTeachersByDistrictId.
    */
   private val TEACHERS_BY_DISTRICT = SQLQueryBuilder.build()
      .table("HTVT_COMPANIONSHIP_VIEW")
      .filter("DISTRICT_ID", "?")
      .orderBy("TEACHER_ID")
      .buildQuery()

   fun findAllTeachersByDistrictId(districtId: Long): List<HtvtCompanionshipView> {
      return findAllByRawQuery(TEACHERS_BY_DISTRICT, SQLQueryBuilder.toSelectionArgs(districtId))
   }

   /**
    * In the view _id is the companionship id, so this returns one row per teacher of that
    * companionship, ordered by TEACHER_ID.
    */
   fun findAllTeachersByCompanionshipId(companionshipId: Long): List<HtvtCompanionshipView> {
      return findAllBySelection("_id = ?", SQLQueryBuilder.toSelectionArgs(companionshipId),
         orderBy = "TEACHER_ID")
   }

   fun findAllAssignedCompanionshipsByIndividualId(individualId: Long): List<HtvtCompanionshipView> {
      return findAllBySelection("INDIVIDUAL_ID = ?", SQLQueryBuilder.toSelectionArgs(individualId))
   }

   /**
    * True when at least one view row names this individual, that is, when they teach in some
    * companionship.
    */
   fun isIndividualInACompanionship(individualId: Long): Boolean {
      return findCountBySelection("INDIVIDUAL_ID = ?", SQLQueryBuilder.toSelectionArgs(individualId)) > 0
   }

   fun areAnyIndividualsInHouseholdInACompanionship(householdId: Long): Boolean {
      return findCountBySelection("INDIVIDUALS_HOUSEHOLD_ID = ?", SQLQueryBuilder.toSelectionArgs(householdId)) > 0
   }

   companion object {
      /**
       * Teachers are matched to individuals by LDS_INDIVIDUAL_ID rather than by row id, and the
       * household joined through the individual supplies LAT, LNG and ADDRESS.
       */
      val CREATE_VIEW = "CREATE VIEW IF NOT EXISTS HTVT_COMPANIONSHIP_VIEW" +
         " AS SELECT HTVT_COMPANIONSHIP._id AS _id," +
         " HTVT_TEACHER._id AS TEACHER_ID," +
         " HTVT_COMPANIONSHIP.DISTRICT_ID AS DISTRICT_ID," +
         " INDIVIDUAL._id AS INDIVIDUAL_ID," +
         " INDIVIDUAL.LDS_INDIVIDUAL_ID AS INDIVIDUAL_LDS_ID," +
         " INDIVIDUAL.HOUSEHOLD_ID AS INDIVIDUALS_HOUSEHOLD_ID," +
         " INDIVIDUAL.PREFERRED_NAME AS PREFERRED_NAME," +
         " INDIVIDUAL.EMAIL AS EMAIL," +
         " INDIVIDUAL.PHONE AS PHONE," +
         " HOUSEHOLD.LAT AS LAT," +
         " HOUSEHOLD.LNG AS LNG," +
         " HOUSEHOLD.ADDRESS1 AS ADDRESS" +
         " FROM HTVT_COMPANIONSHIP" +
         " JOIN HTVT_TEACHER ON HTVT_TEACHER.COMPANIONSHIP_ID = HTVT_COMPANIONSHIP._id" +
         " LEFT JOIN INDIVIDUAL ON INDIVIDUAL.LDS_INDIVIDUAL_ID = HTVT_TEACHER.LDS_INDIVIDUAL_ID" +
         " JOIN HOUSEHOLD ON HOUSEHOLD_ID = HOUSEHOLD._id"

      val DROP_VIEW = "DROP VIEW IF EXISTS HTVT_COMPANIONSHIP_VIEW;"
   }
}
