/*
 * Names the three layouts: list alone, detail alone, or list and detail together.
 */
package org.valnoria.ldstools.ux.actioninterview

enum class ScreenType {
    List, Detail, ListAndDetail
}
