/*
 * Lists the two choices, directory or returned missionaries, for showing more.
 */
package org.valnoria.ldstools.ux.search

enum class ShowMoreSelection {
    DIRECTORY,
    RETURNED_MISSIONARIES,
    ;
}
