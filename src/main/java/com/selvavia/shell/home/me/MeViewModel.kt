/*
 * Passes the ProfileRepository LiveData through unchanged for MeFragment to observe, which renders
 * a null value as the logged-out header.
 */
package com.selvavia.shell.home.me

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.selvavia.core.common.ProfileRepository
import com.selvavia.shell.data.Profile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@SuppressLint("CheckResult")
@HiltViewModel
class MeViewModel @Inject constructor() : ViewModel() {
    val profile: LiveData<Profile?> = ProfileRepository.get()
}
