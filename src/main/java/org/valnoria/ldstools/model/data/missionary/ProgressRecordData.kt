/*
 * Gathers one progress record with its related rows (phones, emails, visits, sacrament attendance,
 * lessons) and its fellowshippers into a single value. The baptism date is carried as a separate
 * field beside the record.
 */
package org.valnoria.ldstools.model.data.missionary

import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecord
import org.valnoria.ldstools.model.db.member.progressrecordemail.ProgressRecordEmail
import org.valnoria.ldstools.model.db.member.progressrecordlesson.ProgressRecordLesson
import org.valnoria.ldstools.model.db.member.progressrecordphone.ProgressRecordPhone
import org.valnoria.ldstools.model.db.member.progressrecordsacramentattendance.ProgressRecordSacramentAttendance
import org.valnoria.ldstools.model.db.member.progressrecordvisit.ProgressRecordVisit

/**
 * The generated equals compares all nine properties, and the lists element by element in order, so
 * the same rows in a different order make two instances unequal.
 */
data class ProgressRecordData(
    val progressRecord: ProgressRecord,
    val phones: List<ProgressRecordPhone>,
    val emails: List<ProgressRecordEmail>,
    val baptismDate: PartialDate?,
    val visits: List<ProgressRecordVisit>,
    val sacramentAttendance: List<ProgressRecordSacramentAttendance>,
    val lessons: List<ProgressRecordLesson>,
    val stakeFellowshippers: List<StakeFellowshipper>,
    val otherFellowshippers: List<String>
)
