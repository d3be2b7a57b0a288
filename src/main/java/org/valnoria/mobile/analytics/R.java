package org.valnoria.mobile.analytics;

public final class R {
    private R() {
    }
}
