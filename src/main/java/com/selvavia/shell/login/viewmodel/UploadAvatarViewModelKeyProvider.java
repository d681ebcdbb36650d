package com.selvavia.shell.login.viewmodel;

@e.n.e_2
public final class UploadAvatarViewModelKeyProvider implements e.n.h_2<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static UploadAvatarViewModelKeyProvider create() {
    // The holder class is initialized on first access, so the one shared instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static String getKey() {
    // The key comes from UploadAvatarViewModelModule, so both sides share a single string.
    return e.n.q.f(UploadAvatarViewModelModule.UploadAvatarViewModelKey.provideKey());
  }

  private static final class InstanceHolder {
    private static final UploadAvatarViewModelKeyProvider INSTANCE = new UploadAvatarViewModelKeyProvider();
  }
}
