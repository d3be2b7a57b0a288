/*
 * Data-less outcome of a sync call: Success or Error.
 */
package org.valroro.membertools.shared.sync.service

sealed interface ServiceResponse {
    data object Success : ServiceResponse
    data object Error : ServiceResponse
}
