/*
 * Holds an organization's name, unit and type, with a type-id constant kept in the companion.
 */
package org.valnoria.ldstools.model.component

data class Organization(
    val name: String,
    val unitId: Long,
    val orgTypeId: Long,
    val orgTypeInstance: Int,
) {
    companion object {
        const val HIGH_PRIEST_QUORUM = 2700L
    }
}
