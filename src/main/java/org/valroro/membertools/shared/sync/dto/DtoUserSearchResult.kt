/*
 * User search hit pairing a nullable preferred name and username; not marked @Serializable.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoUserSearchResult(
    val preferredName: String?,
    val username: String?
)
