/*
 * Pairs an integer text value with an optional integer subtext, defaulting to null.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone

data class PhoneError(val text: Int, val subText: Int? = null)
