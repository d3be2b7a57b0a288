/*
 * Typed wrapper for a ChurchCmisId string; construction is limited to this module.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchCmisId internal constructor(val value: String)
