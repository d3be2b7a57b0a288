/*
 * Concrete manager for temple details versions; it adds nothing to the generated base manager.
 */
package org.valnoria.ldstools.domain.templedetailsversion

import org.valnoria.ldstools.domain.DatabaseManager

class TempleDetailsVersionManager(databaseManager: DatabaseManager) : TempleDetailsVersionBaseManager(databaseManager)
