/*
 * An empty final class with no fields or methods at all.
 */
package org.valnoria.ldstools;

public final class App_ComponentTreeDeps {
}
