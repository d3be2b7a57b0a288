package org.valnoria.ldstools.core.finance.tithingdeclaration

/**
 * Orders of the tithing declaration member list: grouped by household, or by member sort name.
 */
enum class TithingDeclarationSort {
    HOUSEHOLD,
    NAME,
}
