/*
 * Concrete manager for UNIT_CLASS_TYPE, adding nothing to the base.
 */
package org.valnoria.ldstools.domain.unitclasstype

import org.valnoria.ldstools.domain.DatabaseManager

class UnitClassTypeManager(databaseManager: DatabaseManager) : UnitClassTypeBaseManager(databaseManager)
