/*
 * Gives the temple's name, or an empty string when the data, its detail or the name is null.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.model.data.temple.TempleDetailsData

internal class TempleNameProvider : suspend (TempleDetailsData?) -> String {
    override suspend fun invoke(templeData: TempleDetailsData?): String {
        return templeData?.templeDetail?.name ?: ""
    }
}
