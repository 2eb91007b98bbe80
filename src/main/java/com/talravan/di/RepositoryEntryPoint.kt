/*
 * Declares one accessor each for the thread, user, survey and rating repositories, so a single
 * interface hands out all four repository instances.
 */
package com.talravan.di

import com.talravan.data.survey.SurveyRepository
import com.talravan.data.thread.ThreadRepository
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository

// Entry point pour accéder aux repositories
interface RepositoryEntryPoint {
    fun threadRepository(): ThreadRepository
    fun userRepository(): UserRepository
    fun surveyRepository(): SurveyRepository
    fun ratingRepository(): RatingRepository
}
