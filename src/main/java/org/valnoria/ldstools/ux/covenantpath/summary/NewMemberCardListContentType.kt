package org.valnoria.ldstools.ux.covenantpath.summary

// Maps a list index to the content type of the item at that index
private fun NewMemberCardListContentType(contentType: (Any) -> Any?, items: List<Any>) =
    { index: Int -> contentType(items[index]) }
