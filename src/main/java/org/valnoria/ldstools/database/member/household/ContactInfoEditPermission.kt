/*
 * Holds the proxy and editContact columns read by canEditContactInfoFlow.
 */
package org.valnoria.ldstools.database.member.household

data class ContactInfoEditPermission(
    val proxy: Boolean,
    val editContact: Boolean
)
