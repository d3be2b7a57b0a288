/*
 * Gives the NetworkUtil connection flow as a top-level function.
 */
package org.valnoria.mobile.network

import kotlinx.coroutines.flow.Flow

fun connectionInfoFlow(networkUtil: NetworkUtil): Flow<ConnectionInfo> = networkUtil.connectionInfoFlow()
