/*
 * Typed wrapper for a client token string; only this module can construct one.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ClientToken internal constructor(val value: String)
