/*
 * Typed wrapper for a ChurchCmisUuid string, constructed only within this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchCmisUuid internal constructor(val value: String)
