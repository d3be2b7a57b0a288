/*
 * Category charge on an expense line, with mutable recipient photo and error fields that can be
 * set after loading.
 */
package org.valnoria.ldstools.domain.finance.expense

import android.content.Context
import org.valnoria.ldstools.core.finance.FinanceCategoryType
import org.valnoria.ldstools.domain.finance.data.R

interface DisplayExpenseCategoryCharge {
    val id: String
    val type: FinanceCategoryType?
    val name: String?
    val parentName: String?
    val amount: Long
    val categoryId: String?
    val taxable: Boolean?
    val tax: Boolean?
    val categoryUnitNumber: Long?
    val recipientName: String?
    var recipientPhotoRef: Any?
    val recipientUnitNumber: Long?
    val recipientMemberUuid: String?
    val recipientId: String?
    var error: Int?
    var errorArgs: List<Any>?

    fun getCategoryDisplayName(context: Context): String =
        if (name == null) {
            ""
        } else {
            // Copied to a local so Kotlin can smart-cast it, since an interface property cannot be
            // smart-cast.
            val parent = parentName
            if (parent == null) {
                // A null name yields an empty string in the branch above.
                name!!
            } else {
                context.getString(R.string.finance_category_separator, parent, name!!)
            }
        }
}
