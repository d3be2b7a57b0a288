/*
 * Adds a Long to a mutable set; returns false when it is already present.
 */
package org.valnoria.ldstools.model.repository.report

internal fun MutableSet<Long>.addLongValue(element: Long) = add(element)
