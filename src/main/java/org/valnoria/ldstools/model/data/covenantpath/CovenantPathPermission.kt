/*
 * Enumerates covenant path permission kinds, including UNKNOWN alongside edit and view rights.
 */
package org.valnoria.ldstools.model.data.covenantpath

enum class CovenantPathPermission {
    UNKNOWN,
    EDIT_RECORD,
    EDIT_PRINCIPLES,
    VIEW_PRIESTHOOD_ORDINATIONS,
    VIEW_TEMPLE_ORDINANCES,
}
