/*
 * Typed wrapper for an ID token's expiry time, kept as an OffsetDateTime.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class IdTokenExpiration internal constructor(val value: OffsetDateTime)
