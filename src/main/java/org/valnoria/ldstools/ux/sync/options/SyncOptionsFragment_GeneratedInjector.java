/*
 * Declares no methods, so the component cast to it injects nothing into the fragment.
 */
package org.valnoria.ldstools.ux.sync.options;

public interface SyncOptionsFragment_GeneratedInjector {
}
