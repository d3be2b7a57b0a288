/*
 * Declares the suspending contract for obtaining the account legal data.
 */
package org.valnoria.ldstools.util

import org.valnoria.ldsaccount.util.LegalData

interface LegalUtil {
    suspend fun getLegalData(): LegalData
}
