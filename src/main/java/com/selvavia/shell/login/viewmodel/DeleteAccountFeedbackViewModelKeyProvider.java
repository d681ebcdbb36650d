/*
 * Hands out the DeleteAccountFeedbackViewModel key string from provideKey, passed through
 * checkNotNullFromProvides so that a null return would throw.
 */
package com.selvavia.shell.login.viewmodel;

@dagger.internal.DaggerGenerated
public final class DeleteAccountFeedbackViewModelKeyProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static DeleteAccountFeedbackViewModelKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeleteAccountFeedbackViewModelModule.DeleteAccountFeedbackViewModelKey.provideKey());
  }

  /**
   * Created once, on first use of create(); class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final DeleteAccountFeedbackViewModelKeyProvider INSTANCE = new DeleteAccountFeedbackViewModelKeyProvider();
  }
}
