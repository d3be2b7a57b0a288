/*
 * Declares the one method through which an EditPhoneFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.directory.profile.edit.phone;

public interface EditPhoneFragment_GeneratedInjector {
  void injectEditPhoneFragment(EditPhoneFragment editPhoneFragment);
}
