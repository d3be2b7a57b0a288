/*
 * Pairs a declaration progress value with the graph selection it describes.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import org.valnoria.ldstools.core.finance.tithingdeclaration.DeclarationProgress

data class DeclarationSummary(
    val progress: DeclarationProgress,
    val details: DetailSelection.Graph,
)
