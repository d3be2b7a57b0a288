/*
 * Typed wrapper for a client token's expiry time, kept as an OffsetDateTime.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class ClientTokenExpiration internal constructor(val value: OffsetDateTime)
