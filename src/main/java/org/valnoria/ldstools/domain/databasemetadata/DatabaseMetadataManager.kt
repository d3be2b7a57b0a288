/*
 * Concrete manager that makes the abstract DatabaseMetadataBaseManager usable.
 */
package org.valnoria.ldstools.domain.databasemetadata

import org.valnoria.ldstools.domain.DatabaseManager

class DatabaseMetadataManager(databaseManager: DatabaseManager) : DatabaseMetadataBaseManager(databaseManager)
