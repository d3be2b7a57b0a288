/*
 * Pairs a provider string with a value string, both non-null.
 */
package org.valroro.membertools.shared.sync.dto

data class DtoAutoComplete(
    val provider: String,
    val value: String
)
