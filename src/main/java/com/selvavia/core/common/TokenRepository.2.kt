package com.selvavia.core.common

import com.selvavia.shell.data.Token

import io.reactivex.SingleSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.rx2.await

fun <T> SingleSource<T>.requireToken(): SingleSource<T> {
    return TokenRepository.requireTokenSingle()
        .flatMap { this }
}

/**
 * Each token the source flow emits starts a full collection of this flow, so nothing is emitted
 * before a token arrives.
 */
fun <T> Flow<T>.requireToken(): Flow<T> {
    return TokenRepository.requireToken().transform { emitAll(this@requireToken) }
}

fun Flow<Token>.cacheToken(): Flow<Token> {
    return map {
        TokenRepository.saveSingle(it).await()
    }
}
