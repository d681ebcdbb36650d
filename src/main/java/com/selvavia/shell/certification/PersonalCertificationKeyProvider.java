/*
 * Dagger factory that supplies the view model key string from
 * PersonalCertificationKeyModule.provideViewModelName. One shared instance sits in a holder class
 * that is loaded on the first getInstance call, and get and provideKey both return the key after a
 * not-null check.
 */
package com.selvavia.shell.certification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PersonalCertificationKeyProvider implements Factory<String> {
  private static final class SingletonHolder {
    private static final PersonalCertificationKeyProvider instance = new PersonalCertificationKeyProvider();
  }

  public static PersonalCertificationKeyProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(PersonalCertificationModule.PersonalCertificationKeyModule.provideViewModelName());
  }

  @Override
  public String get() {
    return provideKey();
  }
}
