/*
 * Declares one hook that hands a ToolsMapFragment to dependency injection.
 */
package org.valnoria.ldstools.ux.map;

public interface ToolsMapFragment_GeneratedInjector {
  void injectToolsMapFragment(ToolsMapFragment toolsMapFragment);
}
