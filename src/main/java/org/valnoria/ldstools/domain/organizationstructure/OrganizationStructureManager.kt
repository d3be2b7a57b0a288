package org.valnoria.ldstools.domain.organizationstructure

import org.valnoria.ldstools.domain.DatabaseManager

/**
 * The manager class to manage the "ORGANIZATION_STRUCTURE" table.
 */
class OrganizationStructureManager(databaseManager: DatabaseManager) : OrganizationStructureBaseManager(databaseManager)
