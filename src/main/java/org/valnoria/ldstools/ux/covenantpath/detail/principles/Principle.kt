/*
 * Immutable principle item with lesson and own ids, title and checked flag.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

data class Principle(
    val lessonId: String,
    val id: String,
    val title: String,
    val checked: Boolean,
)
