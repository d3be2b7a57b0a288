/*
 * Adapts a search-view row to the directory item contract, using its id, its two suggestion texts
 * with null shown as empty, and ldsIndividualId.
 */
package org.valnoria.ldstools.domain.individualsearchview

import org.valnoria.ldstools.domain.DirectoryItem

class IndividualSearchView : IndividualSearchViewBaseRecord(), DirectoryItem {
    override val directoryItemId: Long
        get() = id
    override val directoryItemTitle: String
        get() = suggestText1.orEmpty()
    override val directoryItemSubtitle: String
        get() = suggestText2.orEmpty()
    override val directoryItemLdsId: Long
        get() = ldsIndividualId
}
