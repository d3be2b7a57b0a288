/*
 * Declares one hook that hands a ManageRecordsFragment to dependency injection.
 */
package org.valnoria.ldstools.ux.managerecords;

public interface ManageRecordsFragment_GeneratedInjector {
  void injectManageRecordsFragment(ManageRecordsFragment manageRecordsFragment);
}
