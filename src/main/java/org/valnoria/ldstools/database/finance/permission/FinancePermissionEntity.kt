/*
 * Room row for the FinancePermission table. The key spans all three columns, so one account can
 * hold many unit and permission pairs, but each pair only once.
 */
package org.valnoria.ldstools.database.finance.permission

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "FinancePermission", primaryKeys = ["accountId", "unitNumber", "permission"])
class FinancePermissionEntity(

    @ColumnInfo(name = "accountId")
    val accountId: Long,

    @ColumnInfo(name = "unitNumber")
    val unitNumber: Long,

    @ColumnInfo(name = "permission")
    val permission: String,
)
