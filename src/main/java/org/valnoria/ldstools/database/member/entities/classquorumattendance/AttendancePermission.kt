/*
 * Ties each visitor attendance permission to the VisitorType it grants, and keeps a list of all
 * five permissions.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

enum class AttendancePermission(val type: VisitorType) {
    VISITORS_CHILDREN(VisitorType.CHILDREN),
    VISITORS_MEN(VisitorType.MEN),
    VISITORS_WOMEN(VisitorType.WOMEN),
    VISITORS_YOUNG_MEN(VisitorType.YOUNG_MEN),
    VISITORS_YOUNG_WOMEN(VisitorType.YOUNG_WOMEN),
    ;

    companion object {
        /**
         * Holds the same five entries in declaration order; a new constant appears here only if it
         * is added to this list as well.
         */
        val visitors = listOf(
            VISITORS_CHILDREN,
            VISITORS_MEN,
            VISITORS_WOMEN,
            VISITORS_YOUNG_MEN,
            VISITORS_YOUNG_WOMEN,
        )
    }
}
