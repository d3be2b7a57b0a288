/*
 * Carries which of three lifecycle stages, create, resume or pause, the event reports.
 */
package org.valnoria.ldstools.event;

public class LDSAnalyticOpenCloseEvent {
    private Type type;

    public LDSAnalyticOpenCloseEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public enum Type {
        ON_CREATE,
        ON_RESUME,
        ON_PAUSE
    }
}
