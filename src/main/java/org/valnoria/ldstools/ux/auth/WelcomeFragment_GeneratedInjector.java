/*
 * Empty marker interface that the component must implement for the attach-time cast to succeed.
 */
package org.valnoria.ldstools.ux.auth;

public interface WelcomeFragment_GeneratedInjector {
}
