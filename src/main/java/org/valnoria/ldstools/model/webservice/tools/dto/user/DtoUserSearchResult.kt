/*
 * Holds one user search result: a display name that defaults to empty and an optional username.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.user

data class DtoUserSearchResult(
    var preferredName: String = "",
    var username: String? = null,
)
