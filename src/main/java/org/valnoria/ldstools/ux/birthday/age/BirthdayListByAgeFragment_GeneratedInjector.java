/*
 * Declares one method that takes a BirthdayListByAgeFragment for injection.
 */
package org.valnoria.ldstools.ux.birthday.age;

public interface BirthdayListByAgeFragment_GeneratedInjector {
  void injectBirthdayListByAgeFragment(BirthdayListByAgeFragment birthdayListByAgeFragment);
}
