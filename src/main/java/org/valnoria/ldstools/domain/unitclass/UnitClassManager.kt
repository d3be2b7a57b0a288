/*
 * Concrete manager for UNIT_CLASS rows; it adds nothing to UnitClassBaseManager.
 */
package org.valnoria.ldstools.domain.unitclass

import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("MemberVisibilityCanBeRestricted")
class UnitClassManager(databaseManager: DatabaseManager) : UnitClassBaseManager(databaseManager)
