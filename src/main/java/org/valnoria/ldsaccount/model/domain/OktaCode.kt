/*
 * Typed wrapper for an OktaCode string; construction is limited to this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaCode internal constructor(val value: String)
