package org.valnoria.ldsaccount.model.domain

/**
 * Typed wrapper for a pass code string; only this module can construct one.
 */
@JvmInline
value class OktaPassCode internal constructor(val value: String)
