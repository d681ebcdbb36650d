package com.selvavia.shell.login.di

import com.selvavia.shell.ApiService
import com.selvavia.shell.login.repository.DeleteAccountRepository
import e.h_2
import e.i_2
import e.m.e_2
import e.m.f.i.b

@h_2
@e_2(b::class)
class DeleteAccountModule {
    @i_2
    fun provideDeleteAccountRepository(apiService: ApiService): DeleteAccountRepository {
        // Each call builds a new repository over the given ApiService.
        return DeleteAccountRepository(apiService)
    }
}
