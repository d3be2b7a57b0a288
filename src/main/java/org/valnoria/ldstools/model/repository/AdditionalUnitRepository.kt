package org.valnoria.ldstools.model.repository

import org.valroro.membertools.shared.sync.dto.DtoUserSearchResult

/**
 * Returns null when there is no username, while a missing preferred name becomes an empty string.
 */
private fun DtoUserSearchResult.toUserSearchResult(): UserSearchResult? = UserSearchResult(
    preferredName = this.preferredName ?: "",
    username = username ?: return null
)
