/*
 * Value type pairing a uuid and name with a selection flag.
 */
package org.valnoria.ldstools.model.data.list

data class SelectedList(
    val uuid: String,
    val name: String,
    val selected: Boolean
)
