/*
 * Shows a dialog for gifting points to another user. Its arguments supply the target UserInfo, a
 * video log id and a conference id, and a CoinPackPresenter built for that user is bound to the
 * layout. When the second button is clicked, the selected amount is checked against the app-wide
 * point balance: a shortfall fires insufficientEvent, which opens a charge prompt, while enough
 * points lead giftPoint to call the API client. A successful gift updates and saves the balance,
 * posts it through the activity-scoped SharedViewModel, shows a success alert and closes. A
 * dismissEvent posted on that shared model also closes this dialog.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.daldefen.videochat.AppApplication
import app.ui.binding.CoinPackBinding
import app.data.UserInfo
import app.viewmodel.CoinPackPresenter
import app.viewmodel.CoinPackPresenterFactory
import com.daldefen.videochat.R
import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.Event
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import java.io.Serializable

class GiftDialogFragment : DialogFragment() {

    private val TAG: String = GiftDialogFragment::class.java.simpleName
    // 타겟 사용자의 UserInfo
    private lateinit var mUserInfo: UserInfo

    /**
     * Read from the videoLog and conferenceId arguments and forwarded unchanged to the gift
     * request; the defaults stay when there are no arguments.
     */
    private var videoLog: Int = 0
    private var mConferenceId: String = ""

    // 내 프로파일용 AppApplication(global)
    private lateinit var mApp: AppApplication

    // ViewModels
    private lateinit var viewModel: CoinPackPresenter
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity see
     * the same instance and its events.
     */
    lateinit var sharedViewModel: SharedViewModel

    // ViewBinding이 항상 non-null임을 보장하는 getter
    private var _binding: CoinPackBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!



    // DialogFragment의 테마 설정
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.coinpack_themed_dialog_fragment)
    }

    // 프래그먼트 뷰 생성 및 초기화
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModel 인스턴스 생성 및 설정
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // AppApplication의 전역 인스턴스 가져오기
        val appApplication = requireContext().applicationContext as AppApplication
        mApp = appApplication

        // serializable UserInfo 복원
        arguments?.takeIf { it.containsKey("userInfo") }?.let {
            // api level 33+ 대응
            serializable<UserInfo>(it, "userInfo")?.let { userInfo -> mUserInfo = userInfo }
            // getInt gives 0 when the key is absent, the same as the field default.
            videoLog = it.getInt("videoLog")
            mConferenceId = it.getString("conferenceId", "")
        } ?: dismiss()
        // If there are no arguments, or the userInfo value cannot be read as a UserInfo, mUserInfo
        // stays uninitialized. The dialog is then dismissed and an empty View returned, so none of
        // the code below reads it.
        if (!::mUserInfo.isInitialized) {
            dismiss()
            return View(requireContext())
        }

        // 다이얼로그 외부 터치 시 닫기 기능 활성화
        dialog!!.setCanceledOnTouchOutside(true)
        // 뷰 바인딩 초기화
        _binding = CoinPackBinding.inflate(inflater, container, false)
        // ViewModel factory를 사용하여 ViewModel 인스턴스 생성
        val viewModelFactory = CoinPackPresenterFactory(mUserInfo)
        // The factory receives the target user, and the presenter is scoped to this fragment, not
        // the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CoinPackPresenter::class.java)
        // ViewBinding에 ViewModel 설정
        binding.setPresenter(viewModel)
        // Lets LiveData used in the layout bindings update while this fragment is alive.
        binding.lifecycleOwner = this
        // ViewModel 이벤트 옵저빙
        sharedViewModel.dismissEvent.value?.handle {}
        // LiveData hands an observer the value it already holds, so that value is handled with an
        // empty block first. The observer here is meant to dismiss only for events posted after
        // the dialog opens.
        sharedViewModel.dismissEvent.observe(viewLifecycleOwner) { it.handle { dismiss() } }
        // 포인트 부족 시 충전 안내 다이얼로그 표시
        viewModel.insufficientEvent.observe(viewLifecycleOwner, { event ->
            event.handle {
                val alert = AlertViewModel(getString(R.string.gift_point_description)).apply {
                    setVisible(false)
                }
                val dialog = DialogHelper.createDialog(dialog!!.context, alert).apply {
                    alert.title = getString(R.string.point_leak)
                    alert.setOkAction {
                        // Posting dismissEvent closes this gift dialog through the observer above.
                        // leakConfirmEvent is left for other listeners of the shared model, which
                        // handle the charge step.
                        sharedViewModel.dismissEvent.postValue(Event(true))
                        sharedViewModel.leakConfirmEvent.postValue(Event(true))
                        dismiss()
                    }
                    alert.setCancelAction { dismiss() }

                    alert.okLabel = getString(R.string.charge_point) // 충전하기
                    alert.cancelLabel = getString(R.string.close) // 닫기
                }
                dialog.show()
            }
        })

        binding.setFirstClickListener {
            dismiss()
        }
        binding.setSecondClickListener {
            // 보유 포인트 확인
            val heartPoint = mApp.userInfo.point
            // The amount must not exceed the balance. For example, a balance of 50 and a selection
            // of 100 triggers the charge prompt, while 100 against 100 proceeds to the gift. A
            // null selection throws here.
            if (heartPoint < viewModel.selectedOption.value!!) {
                viewModel.insufficientEvent.postValue(Event(true))
            } else {
                giftPoint()
            }
        }
        return binding.root
    }

    /** 상대방에게 포인트 선물 */
    private fun giftPoint() {
        // Current time in milliseconds, sent with the request.
        val uTimestamp = System.currentTimeMillis()
        mApp.apiClient.requestPresentPointLogOnMsg(
            dialog!!.context,
            mUserInfo.userId,
            mApp.userInfo.userId,
            viewModel.selectedOption.value!!,
            uTimestamp,
            videoLog,
            mConferenceId,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    // The result must be a PointLogResult; a null or another type throws here.
                    var loginResult = result as ApiClient.PointLogResult
                    //앱 메모리에 보유 포인트 갱신
                    mApp.userInfo.setPoint(loginResult.heartPoint)
                    // 레퍼런스와 동기화
                    mApp.userInfo.saveToPreferences(mApp)

                    // Posted so observers of the shared model see the new balance.
                    sharedViewModel.userInfo.postValue(mApp.userInfo)
                    // If the dialog is already gone, the balance has still been updated and saved,
                    // but no alert is shown and this fragment is not dismissed.
                    val ctx = dialog?.context ?: return

                    // The target's nickname is formatted into the gift_description text.
                    val alert = AlertViewModel(String.format(getString(R.string.gift_description), mUserInfo.nickName)).apply {
                        setVisible(false)
                    }

                    val dialog = DialogHelper.createDialog(ctx, alert).apply {
                        alert.title = getString(R.string.gift_success)
                        alert.setOkAction {
                            dismiss()
                        }
                        alert.setCancelEnabled(false)
                    }
                    dialog.show()

                    // The qualified call closes this fragment rather than the alert built just
                    // above.
                    this@GiftDialogFragment.dismiss()
                }

                override fun onError(code: Int, message: String?) {
                    // On failure the balance is left untouched and the gift dialog stays open. If
                    // there is no dialog context, nothing is shown.
                    val ctx = dialog?.context ?: return
                    // The server message is treated as a string resource name. An unknown name
                    // gives 0, and the server text is then shown as is.
                    val message = resources.getIdentifier(
                        message ?: "",
                        "string",
                        ctx.packageName
                    ).let { if (it != 0) getString(it) else message.orEmpty() }
                    val alert = AlertViewModel(message).apply {
                        setVisible(false)
                    }
                    val dialog = DialogHelper.createDialog(ctx, alert).apply {
                        alert.setOkAction {
                            dismiss()
                        }
                        alert.setCancelEnabled(false)
                    }
                    dialog.show()
                }
            })
    }

    // API 33 이상에서는 타입을 지정하여 Serializable 읽기
    private inline fun <reified T : Serializable> serializable(bundle: Bundle, key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(key, T::class.java)
        else bundle.getSerializable(key) as? T

    /**
     * Works like the Bundle variant but reads Intent extras; below API 33 a value of another type
     * yields null through the safe cast.
     */
    private inline fun <reified T : Serializable> serializable(intent: Intent, key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, T::class.java)
        else intent.getSerializableExtra(key) as? T


}
