/*
 * Typed wrapper for an access token; only this module can construct one.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccessToken internal constructor(
    override val value: String
) : UserToken
