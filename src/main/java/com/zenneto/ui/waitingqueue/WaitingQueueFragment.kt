/*
 * Shows the waiting-queue screen of a logged-in session, with a shop button and a disconnect
 * button, and hides the host's bottom navigation while the screen is visible. Each time the
 * fragment is unhidden it requests the account. The response stores the parsed account and, on
 * success, navigates back so the screen is left. mActivity and bind are lateinit, so onViewCreated
 * and onCreateView must set them before any callback or listener here runs.
 */
package com.zenneto.ui.waitingqueue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.data.api.ApiObject
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.application.ApplicationDao
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.WaitingQueueFragmentBinding
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.parser.ParserAccountUser
import com.zenneto.network.APIError
import com.zenneto.network.TrackerHelper
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.BaseFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WaitingQueueFragment : BaseFragment() {

    private lateinit var mActivity: LoggedActivity
    private lateinit var accountCallback: BaseCallback<ApiReturn>
    private lateinit var bind: WaitingQueueFragmentBinding

    override fun initCallbacks() {
        accountCallback = BaseCallback(mActivity, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {

                val ar: ApiReturn? = response.body()
                val item: ApiObject? = ar?.firstItem
                val account = if (ar != null && item != null) ParserAccountUser.parseAccount(item, ar.included) else null

                // Runs for every response before the status is checked, so a missing body or first
                // item passes null here.
                AccountDao.update(account, true)

                when (val callbackStatus: CallbackStatus = response.getStatus()) {
                    CallbackStatus.SUCCESS -> {
                        // On success the screen is left through the activity's back dispatcher.
                        mActivity.onBackPressedDispatcher.onBackPressed()
                    }
                    else -> APIError.logWrongResponseParsing(callbackStatus)
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) { }
        })
    }

    override fun initOnClickListeners() {
        bind.waitingQueueButton.setOnClickListener {
            // Set before navigating so the flag is already true when the shop opens.
            ApplicationDao.shouldWaitShopPaymentForced = true
            mActivity.toShop(TrackerHelper.BuySourceValue.WAITING_QUEUE)
        }

        bind.waitingQueueDisconnect.setOnClickListener {
            mActivity.askLogOut()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = WaitingQueueFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the base call. The cast is unchecked, so a host that is not a
        // LoggedActivity throws here.
        mActivity = activity as LoggedActivity

        super.onViewCreated(view, savedInstanceState)

        // A fragment created hidden leaves the navigation as it is, and onHiddenChanged hides it
        // once the fragment is shown.
        if (isHidden)
            return

        mActivity.setActivityBottomNavigationVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            mActivity.setActivityBottomNavigationVisibility(false)

            // The account is fetched only here, on becoming visible, and not when the fragment is
            // first created.
            ApiCall.getAccount(accountCallback, isDeleted = true, isDiscover = true, isSearch = true, isBasicInfos = true)
        } else
            mActivity.setActivityBottomNavigationVisibility(true)
    }
}
