package com.talravan.ui.shop

import com.talravan.App
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.account.AccountDataSource
import com.talravan.data.account.AccountRepository
import com.talravan.data.account.awaitUntil
import com.talravan.data.config.ApplicationSyncDataSource
import com.talravan.data.config.ApplicationSyncRepository
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.room.ConfigDatabaseModule
import com.talravan.network.NetworkHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * The launcher for a member who used the app before: the server's application config and the
 * member's account stored as the app stores them (its own repositories), then the start with the
 * member's token, as [AppRun.startSignedIn].
 */
fun AppRun.startReturningMember(email: String, password: String): LoggedActivity {
    api.signIn(email, password)
    runBlocking {
        val faqDao = ConfigDatabaseModule.provideFaqDao(ConfigDatabaseModule.provideConfigDatabase(App.context))
        ApplicationSyncRepository(ApplicationSyncDataSource(api.apiService, api.callback), faqDao).getApplication().toList()
        AccountRepository(AccountDataSource(api.apiService, api.callback)).getAccount(
            ResultState.Action.GET_ACCOUNT_TRIGGER, true, NetworkHelper.getAccountFieldsAndIncludes(true, false, false, false)
        ).toList()
    }
    awaitUntil { ApplicationDao.get() != null && AccountDao.get() != null }
    return startSignedIn(email, password)
}
