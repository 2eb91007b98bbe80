package com.zenneto.ui.reward.magicmode.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.user.User
import com.zenneto.data.user.userlist.UserListDao
import com.zenneto.databinding.RivalsViewpagerFragmentBinding
import com.zenneto.extension.getStatus
import com.zenneto.extension.CallbackStatus
import com.zenneto.helper.animation.AnimationHelper
import com.zenneto.helper.realm.RealmListHelper
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MagicModeRivalsViewpagerFragment : Fragment() {

    //region ################################## PROPERTIES ###############################################################

    val rivalsCallback: BaseCallback<ApiReturn>
        get() {
            val cb = object : Callback<ApiReturn> {
                override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                    val status = response.getStatus()
                    when(status){
                        CallbackStatus.SUCCESS -> RealmListHelper.saveUsersOnRealm(response, mFilter, null) {
                            // Re-reads the store after saving so the list holds only users with a
                            // picture, the same as on a cached start.
                            rivalsList = rivalList
                            showRivals()
                        }
                        CallbackStatus.ERROR -> setError(APIError.getErrorMessage(response))
                        else -> APIError.logWrongResponseParsing(status)
                    }
                }

                override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                    setError(APIError.getFailureMessage(t))
                }
            }

            // A new callback is built on each read of this property, which captures the current
            // filter.
            return BaseCallback<ApiReturn>(mActivity, cb)
        }

    lateinit var mActivity: LoggedActivity
    lateinit var bind: RivalsViewpagerFragmentBinding
    var mFilter: String = "userRivals"
    var rivalsList: ArrayList<User>? = null
    var user: User? = null
    var shouldExecuteOnResume = false

    //endregion

    //region ################################## LIFECYCLE ################################################################

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = RivalsViewpagerFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a LoggedActivity or this cast throws. It is set before any callback is
        // built, since the callback needs it.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
        // The flag lets onResume load data once per created view, not on every resume.
        shouldExecuteOnResume = true
    }

    override fun onResume() {
        super.onResume()
        // Scrolls back to the top on every resume, including ones that do not reload.
        bind.rivalsRecyclerview.smoothScrollToPosition(0)
        if(shouldExecuteOnResume) {
            init()
            shouldExecuteOnResume = false
        }
    }

    //endregion

    //region ################################## INIT #####################################################################

    fun init(){
        setVisibility(false)
        rivalsList = rivalList

        // Cached rivals skip the network call entirely, so an empty store is the only case that
        // fetches. With no user set, nothing is fetched and the loader stays visible.
        if (rivalsList != null && !rivalsList!!.isEmpty()) {
            showRivals()
        } else {
            user?.let { ApiCall.getRivals(it.id, rivalsCallback) }
        }
    }

    //endregion

    //region ################################## DATA #####################################################################

    // Stored rivals for the current filter, keeping only those with a picture
    val rivalList: ArrayList<User>
        get() {
            val userList = UserListDao.get(mFilter)
            val rivalsList = ArrayList<User>()
            userList?.users?.forEach {
                if (it.hasPicture()) rivalsList.add(it)
            }
            return  rivalsList
        }

    //endregion



    //region ################################## UI #######################################################################

    fun showRivals(){
        // Fewer than three rivals with pictures counts as incomplete data and shows the error text
        // instead of the list. For example, two stored users with pictures give the error.
        if (rivalsList == null || rivalsList!!.isEmpty() || rivalsList!!.size < 3) {
            setError(AumApp.getString(R.string.magic_mode_infos_incomplete))
            return
        }

        bind.rivalsRecyclerview.adapter = MagicModeRivalsAdapter(rivalsList)
        setVisibility(true)
    }

    private fun setVisibility(showContent: Boolean) {
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.VISIBLE else View.GONE, bind.rivalsRecyclerview)
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.GONE else View.VISIBLE, bind.loader)
    }

    private fun setError(errorText: String?) {
        AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.errorText)
        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.loader)
        // A null message keeps whatever text was shown before.
        errorText?.let { bind.errorText.text = it }
    }

    //endregion


    companion object {

        //region ################################## METHODS ##################################################################

        fun newInstance(user: User?): MagicModeRivalsViewpagerFragment {
            val f = MagicModeRivalsViewpagerFragment()

            user?.let { f.user = it }

            // The filter keys both the stored rival list and the save after a fetch, so each user
            // gets a separate cache; with a null user it becomes "userRivals" followed by "null".
            f.mFilter = "userRivals" + user?.id
            return f
        }

        //endregion
    }

}
