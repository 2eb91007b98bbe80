/*
 * Builds an AccountDataViewModel from six repositories kept as public JVM fields. create() passes
 * them in the order the view model's constructor takes them.
 */
package com.talravan.data.account

import com.talravan.data.credentials.CredentialsRepository
import com.talravan.data.notification.emailSettings.EmailSettingsRepository
import com.talravan.data.notification.pushSettings.PushSettingsRepository
import com.talravan.data.user.UserRepository
import com.talravan.data.user.rating.RatingRepository

class AccountDataViewModelFactory(
    @JvmField val credentialsRepository: CredentialsRepository,
    @JvmField val accountRepository: AccountRepository,
    @JvmField val userRepository: UserRepository,
    @JvmField val ratingRepository: RatingRepository,
    @JvmField val pushSettingsRepository: PushSettingsRepository,
    @JvmField val emailSettingsRepository: EmailSettingsRepository
) {
    /**
     * Every call returns a new view model, but all of them get the same repository instances held
     * by this factory.
     */
    fun create(): AccountDataViewModel {
        return AccountDataViewModel(
            credentialsRepository,
            accountRepository,
            userRepository,
            ratingRepository,
            pushSettingsRepository,
            emailSettingsRepository
        )
    }
}
