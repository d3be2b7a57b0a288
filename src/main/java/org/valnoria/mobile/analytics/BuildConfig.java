package org.valnoria.mobile.analytics;

public final class BuildConfig {
}
