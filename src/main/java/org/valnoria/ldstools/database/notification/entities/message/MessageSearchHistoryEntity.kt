package org.valnoria.ldstools.database.notification.entities.message

import kotlinx.datetime.Instant

/**
 * Pairs a search term with the instant it was recorded.
 */
data class MessageSearchHistoryEntity(
    val term: String,
    val timestamp: Instant,
)
