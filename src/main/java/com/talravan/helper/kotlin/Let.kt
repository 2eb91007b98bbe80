package com.talravan.helper.kotlin

/**
 * Holds no members; it only gives a name in this package.
 */
object Let
