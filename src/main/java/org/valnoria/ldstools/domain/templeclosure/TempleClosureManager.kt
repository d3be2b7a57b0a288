/*
 * Concrete manager for temple closure rows, inheriting everything from TempleClosureBaseManager.
 */
package org.valnoria.ldstools.domain.templeclosure

import org.valnoria.ldstools.domain.DatabaseManager

class TempleClosureManager(databaseManager: DatabaseManager) : TempleClosureBaseManager(databaseManager)
