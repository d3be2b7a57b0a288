/*
 * Typed wrapper for an ID token; like AccessToken, it implements UserToken.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class IdToken internal constructor(
    override val value: String
) : UserToken
