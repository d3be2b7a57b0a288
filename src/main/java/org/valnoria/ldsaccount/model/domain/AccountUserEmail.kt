/*
 * Typed wrapper for an account user's email string, constructed only within this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountUserEmail internal constructor(val value: String)
