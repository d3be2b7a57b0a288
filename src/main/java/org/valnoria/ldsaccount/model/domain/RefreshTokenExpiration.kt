/*
 * Holds a refresh token's expiry timestamp, with its offset, as a distinct type.
 */
package org.valnoria.ldsaccount.model.domain

import java.time.OffsetDateTime

@JvmInline
value class RefreshTokenExpiration(val value: OffsetDateTime)
