/*
 * Records whether the account has stored credentials.
 */
package org.valnoria.ldstools.model.repository.tools

data class AccountSettings(
    val hasCredentials: Boolean,
)
