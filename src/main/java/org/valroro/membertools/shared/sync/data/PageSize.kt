/*
 * Enumerates the two page sizes the sync data can carry: A4 and LETTER.
 */
package org.valroro.membertools.shared.sync.data

enum class PageSize {
    A4, LETTER
}
