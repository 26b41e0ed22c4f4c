/*
 * Shows a rating screen after a call and sends the rating to the server. onCreate reads the call
 * log index, the other user's UserInfo and the conference id from the intent. It then builds a
 * RechargeViewModel for that user and wires the two buttons. The increase button calls
 * submitPoint, which sends the slider score and the selected count. On success it stores the
 * returned point and cash totals in the app's user info and closes. Both requests report failures
 * through showSnackbar.
 */
package com.daldefen.videochat.activities.voip

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BaseAmountBinding
import com.google.android.material.snackbar.Snackbar
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.BaseActivity
import app.adapters.DialogHelper
import app.adapters.Event
import a8.ApiClient
import app.data.RechargeItem
import app.data.UserInfo
import app.model.RechargeViewModel
import model.RechargeViewModelFactory
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel

class CallRatingActivity : BaseActivity() {

    private lateinit var binding: BaseAmountBinding
    private lateinit var viewModel: RechargeViewModel

    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var mApp: AppApplication
    private lateinit var mUserInfo: UserInfo

    private lateinit var mConferenceId: String
    /**
     * Read from the intent; 0 means no call record, and onCreate closes the screen in that case.
     */
    private var callLogIndex: Int = 0

    private fun loadCallPointLog() {
        // The response fills a RechargeItem: call time goes to price, call points to amount and
        // gift points to bonus. refreshAmounts then redraws the amount views from that item.
        mApp.apiClient.requestAddCallPoint(this, mApp.userInfo.userId, callLogIndex,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val d = result as ApiClient.CallPointResult

                    val item = RechargeItem()
                    item.price = d.callTime
                    item.amount = d.callPoint
                    item.bonus = d.callGiftPoint

                    viewModel.selectedItem.value = item
                    viewModel.refreshAmounts()

                    // Takes the total from the server and republishes the user info so observers
                    // of sharedViewModel pick up the new cash.
                    mApp.userInfo.cash = d.totalPoint
                    sharedViewModel.userInfo.value = mApp.userInfo
                }

                override fun onError(code: Int, message: String?) {
                    // The server reports errors as string resource names
                    val id = resources.getIdentifier(message, "string", packageName)
                    // getIdentifier returns 0 when no string resource has that name, so the raw
                    // message is shown instead; a null message becomes an empty string.
                    showSnackbar(if (id != 0) getString(id) else message.orEmpty())
                }
            })
    }

    private fun submitPoint(userInfo: UserInfo) {
        // The first id is the rated user's and the second is the caller's own. The slider value is
        // truncated, so 4.7 is sent as 4. selectedCount must already hold a value or the !!
        // throws.
        mApp.apiClient.requestAddCallRating(this, userInfo.userId, mApp.userInfo.userId, callLogIndex, binding.slider.value.toInt(),
            viewModel.selectedCount.value!!, mConferenceId, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val l = result as ApiClient.PointInfoResult

                    // Server totals replace the local ones and are saved before finish(), so the
                    // next screen reads the updated values.
                    mApp.userInfo.point = l.heartPoint
                    mApp.userInfo.cash = l.coin
                    mApp.userInfo.saveToPreferences(this@CallRatingActivity)
                    sharedViewModel.userInfo.value = mApp.userInfo

                    finish()
                }

                override fun onError(code: Int, message: String?) {
                    val id = resources.getIdentifier(message, "string", packageName)
                    showSnackbar(if (id != 0) getString(id) else message.orEmpty())
                }
            })
    }

    private fun showSnackbar(message: String) {
        val s = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
        val v = s.view
        val bgColor = getColor(R.color.tb_bg)
        v.setBackgroundColor(bgColor)
        s.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.voip_call_rating_activity)
        binding.setLifecycleOwner(this)

        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)

        mApp = applicationContext as AppApplication
        // Defaults to 0 when the extra is missing.
        callLogIndex = intent.getIntExtra("callLogIndex", 0)
        intent?.let { data ->
            val info = if (Build.VERSION.SDK_INT >= 33) {
                data.getSerializableExtra("userInfo", UserInfo::class.java)
            } else {
                data.getSerializableExtra("userInfo") as? UserInfo
            }
            info?.let { mUserInfo = it }
        }
        // Throws if the intent has no conferenceId extra.
        mConferenceId = intent?.getStringExtra("conferenceId")!!

        val f = RechargeViewModelFactory(mUserInfo)
        viewModel = ViewModelProvider(this, f).get(RechargeViewModel::class.java)
        binding.setViewModel(viewModel)

        // Closes when there is no call log index or the other user's id is negative.
        if (callLogIndex != 0) {
            if (mUserInfo.userId < 0) finish()
        } else {
            finish()
        }

        viewModel.hintText.postValue(mConferenceId)
        viewModel.getEventLiveData().observe(this) { event ->
            (event as Event<*>).handle {
                val a = AlertViewModel(getString(R.string.point_leak))
                val d = DialogHelper.createDialog(this, a)
                a.setOkAction { d.dismiss() }
                d.show()
            }
        }

        binding.setOnDecreaseListener { finish() }
        binding.setOnIncreaseListener { submitPoint(mUserInfo) }

        // The call point log is loaded only when the user's sex is 1 and the conference id is
        // empty.
        if (mApp.userInfo.sex == 1) {
            if (TextUtils.isEmpty(mConferenceId)) {
                loadCallPointLog()
            }
        }
    }
}
