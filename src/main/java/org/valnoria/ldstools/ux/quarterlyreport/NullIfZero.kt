/*
 * Treats a zero Long as absent by mapping it to null.
 */
package org.valnoria.ldstools.ux.quarterlyreport

fun Long.nullIfZero() = takeIf { it != 0L }
