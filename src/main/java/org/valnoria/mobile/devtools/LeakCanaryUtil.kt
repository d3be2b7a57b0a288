/*
 * No-op Application extensions: installing does nothing and the analyzer-process check always
 * returns false.
 */
@file:JvmName("LeakCanaryUtil")

package org.valnoria.mobile.devtools

import android.app.Application

fun Application.installLeakCanary() {
    // Intentionally a no-op.
}

fun Application.isLeakCanaryInAnalyzerProcess(): Boolean {
    return false
}
