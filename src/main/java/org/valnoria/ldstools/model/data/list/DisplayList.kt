/*
 * Value type pairing a uuid and name with a member count.
 */
package org.valnoria.ldstools.model.data.list

data class DisplayList(
    val uuid: String,
    val name: String,
    val memberCount: Int
)
