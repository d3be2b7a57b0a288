/*
 * Wraps one force flag; two keys with the same flag compare equal.
 */
package org.valnoria.ldstools.model.repository.form

internal data class CountryKey(
    val force: Boolean,
)
