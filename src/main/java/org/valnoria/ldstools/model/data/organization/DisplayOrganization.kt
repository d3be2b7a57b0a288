/*
 * Data class of uuid, unit number, name and type, compared field by field.
 */
package org.valnoria.ldstools.model.data.organization

data class DisplayOrganization(
    val uuid: String,
    val unitNumber: Long,
    val name: String,
    val type: String,
)
