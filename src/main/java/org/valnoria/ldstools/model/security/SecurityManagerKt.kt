/*
 * Private nullable-String helper: true when the receiver is null or has zero length.
 */
package org.valnoria.ldstools.model.security

private fun String?.isNullOrEmpty() = this == null || isEmpty()
