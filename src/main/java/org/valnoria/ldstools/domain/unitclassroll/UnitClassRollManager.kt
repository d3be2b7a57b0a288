/*
 * Instantiable manager that only forwards the database manager to UnitClassRollBaseManager.
 */
package org.valnoria.ldstools.domain.unitclassroll

import org.valnoria.ldstools.domain.DatabaseManager

class UnitClassRollManager(databaseManager: DatabaseManager) : UnitClassRollBaseManager(databaseManager)
