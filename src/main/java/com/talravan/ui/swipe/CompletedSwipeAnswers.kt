/*
 * Suspends while passing each completed swipe answer from the view model to SwipeAnswerCollector.
 */
package com.talravan.ui.swipe

suspend fun SwipeFragment.collectCompletedSwipeAnswers() {
    swipeScreenViewModel.completedSwipeAnswers.collect(SwipeAnswerCollector(this))
}
