/*
 * Wraps a username string so it cannot be mixed with other strings.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class Username(val value: String)
