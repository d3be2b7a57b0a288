/*
 * True only when the query has a non-whitespace character.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

internal fun lockSearchBar(query: String): Boolean {
    return query.isNotBlank()
}
