package com.talravan.ui.base

/**
 * Two optional setup hooks with empty defaults, so implementers override only what they need.
 */
interface BaseBSDInterface {

    fun initUi() {}
    fun initObservers() {}
}
