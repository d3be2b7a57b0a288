/*
 * Typed wrapper for an account display name; construction is limited to this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountDisplayName internal constructor(val value: String)
