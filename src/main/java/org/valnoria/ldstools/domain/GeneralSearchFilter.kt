/*
 * Mutable search criteria whose defaults are null text and type and zero ids; hasSearchText is
 * false for null, empty or whitespace-only text.
 */
package org.valnoria.ldstools.domain

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.prefs.DirectoryListPref

class GeneralSearchFilter {
    var textContaining: String? = null
    var unitId: Long = 0
    var directoryListType: DirectoryListPref? = null
    var stakeId: Long = 0

    fun hasSearchText(): Boolean = StringUtils.isNotBlank(textContaining)
}
