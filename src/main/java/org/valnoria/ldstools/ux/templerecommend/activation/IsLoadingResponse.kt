/*
 * True only for a Loading response; null and every other response give false.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.mobilenativefoundation.store.store5.StoreReadResponse

internal fun isLoadingResponse(response: StoreReadResponse<*>?): Boolean =
    response is StoreReadResponse.Loading
