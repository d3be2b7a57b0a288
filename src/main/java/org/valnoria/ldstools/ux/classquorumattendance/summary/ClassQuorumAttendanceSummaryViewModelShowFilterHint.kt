/*
 * True only when filter is null and enabled is true.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

internal fun showFilterHint(filter: String?, enabled: Boolean) = filter == null && enabled
