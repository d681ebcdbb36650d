package com.selvavia.shell.login.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@e.m.g.a(topLevelClass = UploadAvatarViewModel.class)
public final class UploadAvatarViewModelModule {
  /**
   * Only groups the nested binding and key classes, and it is never instantiated.
   */
  private UploadAvatarViewModelModule() {
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.f_2.class)
  public abstract static class UploadAvatarViewModelBinding {
    private UploadAvatarViewModelBinding() {
    }

    @e.a
    @e.p.d_2
    @e.p.h_2("com.selvavia.shell.login.viewmodel.UploadAvatarViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UploadAvatarViewModel viewModel);
  }

  @e.h_2
  @e.m.e_2(e.m.f.i.b.class)
  public static final class UploadAvatarViewModelKey {
    private UploadAvatarViewModelKey() {
    }

    @e.i_2
    @e.p.e_2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep identical to the bindViewModel string and UploadAvatarViewModel's fully qualified
      // name. A mismatch unpairs the key from its binding.
      return "com.selvavia.shell.login.viewmodel.UploadAvatarViewModel";
    }
  }
}
