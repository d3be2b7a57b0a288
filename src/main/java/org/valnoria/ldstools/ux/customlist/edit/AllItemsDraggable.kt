/*
 * Predicate that treats every index as draggable, ignoring its argument.
 */
package org.valnoria.ldstools.ux.customlist.edit

val AllItemsDraggable = { _: Int -> true }
