/*
 * Pairs declaration progress with the year it belongs to, for tables.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress

data class DeclarationTableEntry(
    val progress: DeclarationProgress,
    val year: Int,
)
