package org.valnoria.ldstools.ux.covenantpath.summary

// Maps a list index to the key of the item at that index
private fun NewMemberCardListKey(key: (Any) -> Any, items: List<Any>) =
    { index: Int -> key(items[index]) }
