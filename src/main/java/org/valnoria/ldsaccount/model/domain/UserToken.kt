/*
 * Contract for token types that expose their raw string value.
 */
package org.valnoria.ldsaccount.model.domain

interface UserToken {
    val value: String
}
