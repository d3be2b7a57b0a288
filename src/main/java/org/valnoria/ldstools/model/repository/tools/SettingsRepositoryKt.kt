/*
 * Maps null, empty or whitespace-only strings to null and returns any other string unchanged.
 */
package org.valnoria.ldstools.model.repository.tools

internal fun String?.nullIfBlank(): String? =
    if (this?.isBlank() != false) null else this
