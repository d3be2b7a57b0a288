/*
 * Gives the Okta session token string its own type, inlined at runtime.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaSessionToken(val value: String)
