/*
 * Wraps a stored TempleClosure with a separator flag for list display.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure

data class TempleDetailClosure(
    val closure: TempleClosure,
    val separator: Boolean
)
