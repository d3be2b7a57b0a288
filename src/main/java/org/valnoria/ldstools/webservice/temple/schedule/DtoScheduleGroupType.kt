/*
 * Enumerates the three group categories a schedule can use.
 */
package org.valnoria.ldstools.webservice.temple.schedule

enum class DtoScheduleGroupType {
    REGULAR,
    FAMILY_PRIORITY_TIME,
    CHURCH_GROUPS
}
