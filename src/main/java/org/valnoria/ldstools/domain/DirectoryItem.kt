/*
 * Declares two Long ids plus title and subtitle strings for directory entries.
 */
package org.valnoria.ldstools.domain

interface DirectoryItem {
    val directoryItemId: Long
    val directoryItemLdsId: Long
    val directoryItemTitle: String
    val directoryItemSubtitle: String
}
