/*
 * Gives the Okta state token string a distinct type, inlined at runtime.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaStateToken(val value: String)
