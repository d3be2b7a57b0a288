/*
 * Pushes each typed search string into the shared search text flow, replacing the previous value.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.MutableStateFlow

class SearchTextSink(private val searchTextFlow: MutableStateFlow<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        searchTextFlow.value = it
    }
}
