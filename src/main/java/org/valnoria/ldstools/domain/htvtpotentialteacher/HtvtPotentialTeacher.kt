/*
 * Concrete potential-teacher record; all columns and mapping come from its base record.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacher

class HtvtPotentialTeacher : HtvtPotentialTeacherBaseRecord() {
}
