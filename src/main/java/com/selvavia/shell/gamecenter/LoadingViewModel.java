/*
 * View model that keeps the injected ApiService in a field beside the application passed up to
 * BaseViewModel, and exposes no methods of its own.
 */
package com.selvavia.shell.gamecenter;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selvavia.core.base.BaseViewModel;
import com.selvavia.shell.ApiService;

public final class LoadingViewModel extends BaseViewModel {
    private final ApiService mApiService;

    public LoadingViewModel(
            Application application,
            ApiService apiService
    ) {
        super(application);
        mApiService = apiService;
        new MutableLiveData<String>();
    }

}
