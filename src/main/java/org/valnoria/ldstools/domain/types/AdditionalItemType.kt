/*
 * Kinds of additional items, from agenda and prayer entries to attendance counts.
 */
package org.valnoria.ldstools.domain.types

enum class AdditionalItemType {

    AGENDA_ITEM,
    OPENING_PRAYER,
    CLOSING_PRAYER,

    ATTENDANCE_COUNT,
    WARD_COUNCIL_ATTENDANCE

}
