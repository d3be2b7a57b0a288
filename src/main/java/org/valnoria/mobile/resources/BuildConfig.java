package org.valnoria.mobile.resources;

public final class BuildConfig {
}
