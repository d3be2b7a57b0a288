package org.valnoria.ldstools.domain.actionsmessages

import kotlinx.datetime.Instant

data class ActionMessageSearchHistory(val term: String, val timestamp: Instant)
