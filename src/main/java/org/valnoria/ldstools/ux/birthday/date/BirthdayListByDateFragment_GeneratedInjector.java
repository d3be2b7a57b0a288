/*
 * Declares one method that takes a BirthdayListByDateFragment for injection.
 */
package org.valnoria.ldstools.ux.birthday.date;

public interface BirthdayListByDateFragment_GeneratedInjector {
  void injectBirthdayListByDateFragment(BirthdayListByDateFragment birthdayListByDateFragment);
}
