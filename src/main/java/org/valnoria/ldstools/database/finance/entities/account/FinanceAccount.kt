/*
 * Room entity for finance_account rows that also serves as a drop-down item, showing the account
 * name and using the account id as its adapter id.
 */
package org.valnoria.ldstools.database.finance.entities.account

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.valnoria.ldstools.core.finance.FinanceDropDownItem

@Entity(
    tableName = "finance_account",
)
data class FinanceAccount(
    @PrimaryKey
    val id: Long,
    val unitNumber: Long,
    val name: String,
    val currencyIso: String,
    val countryIso: String?,
    val supportsAdvancement: Boolean,
    val maxTaxPercent: Int,
    val printsChecks: Boolean,
    val priority: Int,
) : FinanceDropDownItem {
    override fun getDisplayName(context: Context): CharSequence = name

    @Ignore
    override val adapterId: Long = id
}
