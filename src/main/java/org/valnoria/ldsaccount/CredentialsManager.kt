/*
 * Supplies the stored sign-in username and password, reports whether any exist, and erases them.
 */
package org.valnoria.ldsaccount

interface CredentialsManager {
    fun hasCredentials(): Boolean
    fun reset()
    fun getUsername(): String
    fun getPassword(): String
}
