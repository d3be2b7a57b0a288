/*
 * Holds the titles of the declaration list's pages; ordinal order is both the pager order and the
 * tab order.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The pages of the declaration list, in pager order: entry i is page i.
 */
enum class TithingDeclarationListTab(@StringRes val titleResId: Int) {
    /**
     * This is page 0; reordering the entries reorders the tabs and the pages.
     */
    UNDECLARED(R.string.tithing_declaration_undeclared),
    DECLARED(R.string.tithing_declaration_declared_by),
}
