/*
 * Groups the child view models of the logged-in area, one for in-app promotions and one for
 * notifications. The constructor publishes a LoggedData holding the promo child and passes it the
 * shared data live data. It then wires both children to this model's result-state and event live
 * data, so their results reach the same observers.
 */
package com.talravan.ui

import com.talravan.data.account.AccountDao
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.notification.NotificationDataViewModel
import com.talravan.data.notification.NotificationRepository
import com.talravan.data.shop.inapp.promo.InappPromoRepository
import com.talravan.ui.shop.inappPromo.InappPromoViewModel

class LoggedViewModel(
    private val inappPromoRepository: InappPromoRepository,
    private val notificationRepository: NotificationRepository,
) : BaseDataViewModel<LoggedViewModel.LoggedData>() {

    class LoggedData {
        var inappPromo: InappPromoViewModel? = null
    }

    // List of ViewModels
    private val inappPromoViewModel = InappPromoViewModel(inappPromoRepository)
    private val notificationDataViewModel = NotificationDataViewModel(notificationRepository)

    init {
        // Fill all data
        val data = LoggedData()
        data.inappPromo = inappPromoViewModel
        // Start transmission
        dataLiveData.value = data
        data.inappPromo?.initFromLoggedViewModel(dataLiveData)

        // Propagate live data to viewModels
        inappPromoViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        notificationDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun getInappPromos(forceRefresh: Boolean = false) {
        // Does nothing when no account is stored or the account may not go to the shop. The promo
        // call also relies on the LoggedData published in init.
        AccountDao.get()?.let { account ->
            if (account.canGoShop()) {
                dataLiveData.value?.inappPromo?.getInappPromos(forceRefresh)
            }
        }
    }

    fun refreshNotificationCounters() {
        notificationDataViewModel.getNotifications()
    }
}
