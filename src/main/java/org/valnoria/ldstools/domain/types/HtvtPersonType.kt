/*
 * Person kinds for Htvt assignments: companions, teachers and assignment entries, plus UNKNOWN.
 */
package org.valnoria.ldstools.domain.types

enum class HtvtPersonType {
    UNKNOWN,
    COMPANION,
    HOME_TEACHER,
    VISITING_TEACHER,
    HOME_TEACHING_ASSIGNMENT,
    VISITING_TEACHING_ASSIGNMENT
}
