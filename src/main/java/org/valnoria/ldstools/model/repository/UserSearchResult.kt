/*
 * Holds a found user's username and preferred display name.
 */
package org.valnoria.ldstools.model.repository

data class UserSearchResult(
    val preferredName: String,
    val username: String
)
