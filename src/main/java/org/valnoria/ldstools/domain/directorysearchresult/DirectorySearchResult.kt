/*
 * Adapts a search result row to DirectoryItem, giving 0 for a missing individual id and an empty
 * string for a missing title or subtitle.
 */
package org.valnoria.ldstools.domain.directorysearchresult

import org.valnoria.ldstools.domain.DirectoryItem

/**
 * Directory search results
 */
class DirectorySearchResult : DirectorySearchResultBaseRecord(), DirectoryItem {
    override val directoryItemId
        get() = id
    override val directoryItemLdsId
        get() = ldsIndividualId ?: 0
    override val directoryItemTitle
        get() = title ?: ""
    override val directoryItemSubtitle
        get() = subtitle ?: ""
}
