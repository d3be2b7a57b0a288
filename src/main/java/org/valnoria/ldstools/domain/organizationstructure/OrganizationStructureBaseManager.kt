/*
 * Connects the generic writable manager from dbtools to the ORGANIZATION_STRUCTURE table. It does
 * this by answering the manager's configuration questions (database name, table name, columns and
 * SQL text) with values from OrganizationStructureConst. The base class does the querying and
 * writing; this layer only configures it and supplies empty records of the concrete type.
 */
package org.valnoria.ldstools.domain.organizationstructure

import org.dbtools.android.domain.RxKotlinAndroidBaseManagerWritable
import org.valnoria.ldstools.domain.DatabaseManager

abstract class OrganizationStructureBaseManager(databaseManager: DatabaseManager) : RxKotlinAndroidBaseManagerWritable<OrganizationStructure>(databaseManager) {

    override val databaseName: String
        get() = OrganizationStructureConst.DATABASE

    override val tableName: String
        get() = OrganizationStructureConst.TABLE

    override val allColumns: Array<String>
        get() = OrganizationStructureConst.ALL_COLUMNS

    /**
     * Written out literally here; it matches OrganizationStructureConst.C_ID.
     */
    override val primaryKey: String
        get() = "_id"

    override val dropSql: String
        get() = OrganizationStructureConst.DROP_TABLE;

    override val createSql: String
        get() = OrganizationStructureConst.CREATE_TABLE;

    override val insertSql: String
        get() = OrganizationStructureConst.INSERT_STATEMENT;

    override val updateSql: String
        get() = OrganizationStructureConst.UPDATE_STATEMENT;

    override fun newRecord(): OrganizationStructure {
        return OrganizationStructure()
    }
}
