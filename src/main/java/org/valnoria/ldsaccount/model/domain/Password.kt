/*
 * Wraps a password string so it cannot be mixed with other strings.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class Password(val value: String)
