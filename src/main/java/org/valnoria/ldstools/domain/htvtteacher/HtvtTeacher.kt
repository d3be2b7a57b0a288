/*
 * Concrete teacher record; all fields and column mapping come from HtvtTeacherBaseRecord.
 */
package org.valnoria.ldstools.domain.htvtteacher

class HtvtTeacher : HtvtTeacherBaseRecord()
