/*
 * Holds contact fields, any of which may be null, with a click handler for each field and one for
 * navigation.
 */
package org.valnoria.ldstools.ux.temple.detail

data class TempleContact(
    val phone: String?,
    val email: String?,
    val address: String?,
    val onPhoneClick: () -> Unit,
    val onEmailClick: () -> Unit,
    val onAddressClick: () -> Unit,
    val onNavClick: () -> Unit,
)
