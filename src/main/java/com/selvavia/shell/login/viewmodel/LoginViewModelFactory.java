package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class LoginViewModelFactory implements e.n.h_2<LoginViewModel> {
  @Override
  public LoginViewModel get() {
    return newInstance();
  }

  public static LoginViewModelFactory create() {
    // There are no dependencies, so one shared factory suffices. Each get() still builds a new
    // LoginViewModel.
    return InstanceHolder.INSTANCE;
  }

  public static LoginViewModel newInstance() {
    return new LoginViewModel();
  }

  private static final class InstanceHolder {
    private static final LoginViewModelFactory INSTANCE = new LoginViewModelFactory();
  }
}
