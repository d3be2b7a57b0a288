/*
 * Concrete manager for schedule versions; all of its behavior comes from the base manager.
 */
package org.valnoria.ldstools.domain.templescheduleversion

import org.valnoria.ldstools.domain.DatabaseManager

@Suppress("UNUSED_PARAMETER", "unused")
class TempleScheduleVersionManager(databaseManager: DatabaseManager) : TempleScheduleVersionBaseManager(databaseManager)
