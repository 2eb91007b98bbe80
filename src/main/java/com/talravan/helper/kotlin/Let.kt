package com.talravan.helper.kotlin

/**
 * Runs a block when both values are non-null: Let(a, b) { a, b -> ... } ?: run { ... }.
 */
object Let {
    operator fun <T1 : Any, T2 : Any, R> invoke(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
