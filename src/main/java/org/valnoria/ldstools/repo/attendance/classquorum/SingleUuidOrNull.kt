/*
 * Yields the only element of a one-element list; empty or longer lists give null.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

internal fun List<String>.singleUuidOrNull(): String? =
    if (size == 1) first() else null
