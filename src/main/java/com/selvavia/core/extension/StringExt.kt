/*
 * Null- and blank-aware CharSequence helpers: two predicates negate the standard checks, and the
 * inline when* functions run the callback only when the receiver matches. The Not variants hand
 * the receiver back as its own type C, so callers keep String rather than CharSequence. The
 * nullable-bound variants accept null receivers.
 */
package com.selvavia.core.extension

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

fun CharSequence?.isNotNullOrBlank(): Boolean {
    return !isNullOrBlank()
}

inline fun <C : CharSequence?> C.whenNullOrEmpty(callback: () -> Unit) {
    if (isNullOrEmpty()) {
        callback()
    }
}

inline fun <C : CharSequence?> C.whenNullOrBlank(callback: () -> Unit) {
    if (isNullOrBlank()) {
        callback()
    }
}

/**
 * The callback still gets C as declared, possibly nullable, because isNotNullOrEmpty has no
 * contract for the compiler to narrow the type.
 */
inline fun <C : CharSequence?> C.whenNotNullOrEmpty(callback: (C) -> Unit) {
    if (isNotNullOrEmpty()) {
        callback(this)
    }
}


inline fun <C : CharSequence?> C.whenNotNullOrBlank(callback: (C) -> Unit) {
    if (isNotNullOrBlank()) {
        callback(this)
    }
}

inline fun <C : CharSequence> C.whenEmpty(callback: () -> Unit) {
    if (isEmpty()) {
        callback()
    }
}

inline fun <C : CharSequence> C.whenBlank(callback: () -> Unit) {
    if (isBlank()) {
        callback()
    }
}

inline fun <C : CharSequence> C.whenNotEmpty(callback: (C) -> Unit) {
    if (isNotEmpty()) {
        callback(this)
    }
}


inline fun <C : CharSequence> C.whenNotBlank(callback: (C) -> Unit) {
    if (isNotBlank()) {
        callback(this)
    }
}
