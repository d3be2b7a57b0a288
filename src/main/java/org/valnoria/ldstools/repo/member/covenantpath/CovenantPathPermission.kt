/*
 * Lists the covenant path permissions, with UNKNOWN as a separate value beside the four named
 * ones.
 */
package org.valnoria.ldstools.repo.member.covenantpath

enum class CovenantPathPermission {
    UNKNOWN,
    EDIT_RECORD,
    EDIT_PRINCIPLES,
    VIEW_PRIESTHOOD_ORDINATIONS,
    VIEW_TEMPLE_ORDINANCES,
}
