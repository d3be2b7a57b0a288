/*
 * Turns a string into an IndividualUuid, returning null for blank strings rather than throwing.
 */
package org.valnoria.ldstools.core.data.individual

fun String.asIndividualUuid() = this
    .takeIf { it.isNotBlank() }
    ?.let { IndividualUuid(it) }
