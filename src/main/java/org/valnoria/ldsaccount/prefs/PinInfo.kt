/*
 * Immutable value holding one user's PIN, previous PIN and unlock time.
 */
package org.valnoria.ldsaccount.prefs

import java.time.Instant

data class PinInfo(
    val userId: String,
    val pin: String?,
    val oldPin: String?,
    val unlockTime: Instant?,
)
