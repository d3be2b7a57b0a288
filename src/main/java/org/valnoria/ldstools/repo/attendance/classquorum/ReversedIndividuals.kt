/*
 * Returns a new list in reverse order and leaves the receiver unchanged.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

private fun <T> List<T>.reversedIndividuals(): List<T> =
    reversed()
