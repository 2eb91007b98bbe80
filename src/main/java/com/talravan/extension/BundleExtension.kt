package com.talravan.extension

/**
 * Empty holder object with no members.
 */
object BundleExtension
