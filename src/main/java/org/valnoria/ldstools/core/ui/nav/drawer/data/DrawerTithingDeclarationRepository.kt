/*
 * Suspends to fetch the tithing declaration unit numbers as Longs.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

interface DrawerTithingDeclarationRepository {
    suspend fun getTithingDeclarationUnitNumbers(): List<Long>
}
