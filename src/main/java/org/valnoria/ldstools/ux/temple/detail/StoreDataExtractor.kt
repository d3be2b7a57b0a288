/*
 * Pulls TempleDetailsData from a Store response, or null when the response carries no data.
 */
package org.valnoria.ldstools.ux.temple.detail

import com.dropbox.android.external.store4.StoreResponse
import org.valnoria.ldstools.model.data.temple.TempleDetailsData

class StoreDataExtractor {
    fun extract(response: StoreResponse<TempleDetailsData>) =
        response.dataOrNull()
}
