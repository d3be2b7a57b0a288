/*
 * Finance category shown in drop-downs, whose display name prefixes the parent category when there
 * is one.
 */
package org.valnoria.ldstools.domain.finance.category

import android.content.Context
import org.valnoria.ldstools.core.finance.FinanceDropDownItem
import org.valnoria.ldstools.domain.finance.data.R

interface DisplayFinanceCategory : FinanceDropDownItem {
    val id: String
    val unitNumber: Long
    val accountId: Long
    val name: String
    val refId: String?
    val parentId: String?
    val parentName: String?
    val tax: Boolean?

    override fun getDisplayName(context: Context) =
        if (parentName == null) {
            name
        } else {
            // Joins the parent name and the category name through the separator string resource.
            context.getString(R.string.finance_category_separator, parentName, name)
        }

    /**
     * Derived from the String id's hashCode, so two different ids can give the same adapter id.
     */
    override val adapterId: Long get() = id.hashCode().toLong()
}
