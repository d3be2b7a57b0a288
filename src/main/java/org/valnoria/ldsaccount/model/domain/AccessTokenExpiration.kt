/*
 * Typed wrapper for an access token's expiry time, kept as an OffsetDateTime.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class AccessTokenExpiration internal constructor(val value: OffsetDateTime)
