/*
 * Declares the hook through which Hilt injects a DirectoryListFragment's dependencies.
 */
package org.valnoria.ldstools.ux.directory.list;

public interface DirectoryListFragment_GeneratedInjector {
  void injectDirectoryListFragment(DirectoryListFragment directoryListFragment);
}
