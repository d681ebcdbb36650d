/*
 * Creates LoginViewModel objects, which need no dependencies; create() hands back one lazily held
 * shared factory, while get() still builds a new view model on every call.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class LoginViewModelFactory implements dagger.internal.Factory<LoginViewModel> {
  @Override
  public LoginViewModel get() {
    return newInstance();
  }

  public static LoginViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }

  private static final class InstanceHolder {
    private static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();
  }
}
