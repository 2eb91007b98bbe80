package com.talravan.ui.base

/**
 * A screen shown inside another screen (a page of onboarding, of the profile edition or of the
 * magic mode). It keeps BaseFragment's default setLayoutConfiguration, which leaves the host's
 * bars to the outer screen.
 */
abstract class BaseSubFragment : BaseFragment()
