package org.valnoria.ldstools.ux.directory.profile.contact

/**
 * Which contact row's menu is open: its kind and, for phones and emails, the number or address,
 * so that each row keeps its own menu.
 */
data class MenuId(
    val type: ContactType,
    val id: String? = null,
)
