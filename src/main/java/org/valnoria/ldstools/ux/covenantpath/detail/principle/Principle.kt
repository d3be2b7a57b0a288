/*
 * Holds one principle: its lesson id, own id, title and checked state.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

data class Principle(
    val lessonId: String,
    val id: String,
    val title: String,
    val checked: Boolean,
)
