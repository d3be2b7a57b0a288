/*
 * Reports an email post outcome as a success flag and a retry flag.
 */
package org.valnoria.ldstools.model.repository.email

data class PostEmailResult(
    val success: Boolean,
    val retry: Boolean,
)
