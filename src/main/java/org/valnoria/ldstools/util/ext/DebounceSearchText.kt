package org.valnoria.ldstools.util.ext

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

// Empty text is emitted immediately, anything else after the delay
@OptIn(FlowPreview::class)
fun Flow<String>.debounceSearchText(delay: Long = 350): Flow<String> =
    debounce { if (it.isEmpty()) 0 else delay }
