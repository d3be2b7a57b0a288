package org.valnoria.mobile.ui;

public final class BuildConfig {
}
