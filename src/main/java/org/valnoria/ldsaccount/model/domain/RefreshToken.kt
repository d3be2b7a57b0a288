/*
 * Wraps a refresh token string in its own type, inlined at runtime.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class RefreshToken(val value: String)
