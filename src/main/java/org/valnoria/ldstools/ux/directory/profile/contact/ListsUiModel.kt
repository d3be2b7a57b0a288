/*
 * Holds a contact's list names together with one click callback for the whole group.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ListsUiModel(
    val lists: List<String>,
    val onClick: () -> Unit,
)
