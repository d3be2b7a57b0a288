package org.valnoria.mobile;

public final class BuildConfig {
}
