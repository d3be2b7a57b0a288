package org.valnoria.mobile.devtools;

public final class BuildConfig {
}
