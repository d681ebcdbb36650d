/*
 * Declares the b annotation, usable on classes and kept only in source.
 */
package com.github.kr328.kaidl

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class b
