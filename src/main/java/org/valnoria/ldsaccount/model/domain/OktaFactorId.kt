/*
 * Typed wrapper for a factor id string, constructed only within this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaFactorId internal constructor(val value: String)
