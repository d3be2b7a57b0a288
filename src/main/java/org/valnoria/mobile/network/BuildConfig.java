package org.valnoria.mobile.network;

public final class BuildConfig {
}
