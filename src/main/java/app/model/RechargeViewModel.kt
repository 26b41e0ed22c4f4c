/*
 * Keeps recharge-screen state in LiveData for a view to observe. setSelectedCount checks a
 * requested count against the app-wide user's points, then either stores it or resets it to 0 and
 * emits an Event. refreshAmounts turns the selected RechargeItem, plus that user's multiplier and
 * cash, into formatted strings. Both methods read app.userInfo, not the constructor's userInfo.
 */
package app.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.CurrencyFormatterHolder
import app.adapters.Event
import app.data.RechargeItem
import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import java.text.DecimalFormat

class RechargeViewModel(
    val userInfo: UserInfo
) : ViewModel() {

    private val simpleName = RechargeViewModel::class.java.simpleName ;
    private val app : AppApplication = AppApplication.instance.context.applicationContext as AppApplication ;

    private val stateLiveData = MutableLiveData<Any?>()
    /**
     * Created on the first getEventLiveData call, and the same instance is returned on every later
     * call.
     */
    private val eventLiveData = lazy(StateLiveDataFactory)
    private val lazyLiveData = lazy(EventLiveDataFactory)

    val selectedCount = MutableLiveData<Int>() ;
    val selectedItem = MutableLiveData<RechargeItem>() ;

    val priceText = MutableLiveData<String>() ;
    val amountText = MutableLiveData<String>() ;
    val bonusText = MutableLiveData<String>() ;
    val subtotalText = MutableLiveData<String>() ;
    val totalText = MutableLiveData<String>() ;
    val hintText = MutableLiveData<String>() ;

    /**
     * Seeds both values so the !! reads in refreshAmounts don't fail before a selection is made.
     */
    init {
        selectedItem.value = RechargeItem()
        selectedCount.value = 0
    }

    fun getEventLiveData(): MutableLiveData<Any?> {
        return eventLiveData.value;
    }

    fun setSelectedCount(count: Int) {

        // A count equal to the user's points is accepted. This line throws if app.userInfo is
        // null.
        if ( app.userInfo!!.point < count ) {
            selectedCount.value = 0
            getEventLiveData().value = Event(true)
        } else {
            this.selectedCount.value = count ;
        }
    }

    fun refreshAmounts() {

        val format2 = DecimalFormat("#,###")

        // Amounts are scaled by the point multiplier when sex is 0, otherwise by the coin multiplier
        priceText.value = CurrencyFormatterHolder.format(selectedItem.value!!.price)
        // Example: amount 100, bonus 20, cash 5 and multiplier 10 give amount 1,000, bonus 200,
        // subtotal 1,200 and total 1,250. The #,### pattern groups thousands and prints no
        // fraction digits.
        amountText.value = format2.format(selectedItem.value!!.amount * if (app.userInfo!!.sex == 0) app.userInfo!!.pointMultiplication else app.userInfo!!.coinMultiplication)
        bonusText.value = format2.format(selectedItem.value!!.bonus * if (app.userInfo!!.sex == 0) app.userInfo!!.pointMultiplication else app.userInfo!!.coinMultiplication)
        subtotalText.value = format2.format((selectedItem.value!!.amount + selectedItem.value!!.bonus) * if (app.userInfo!!.sex == 0) app.userInfo!!.pointMultiplication else app.userInfo!!.coinMultiplication)
        totalText.value = format2.format((selectedItem.value!!.amount + selectedItem.value!!.bonus + app.userInfo!!.cash) * if (app.userInfo!!.sex == 0) app.userInfo!!.pointMultiplication else app.userInfo!!.coinMultiplication)
    }

}
