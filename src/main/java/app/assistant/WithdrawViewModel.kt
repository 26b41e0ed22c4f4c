/*
 * Drives a withdrawal form with two account types, 2 and 3, each with its own required fields. The
 * init block builds picker items from resource arrays, sets field defaults and a three-month date
 * range, and wires MediatorLiveData sources. With those sources, any edit to a form field
 * recomputes navigationEvent through isFormValid, and amount or type changes recompute feeAmount.
 * Picker choices arrive through onItemChosen and fill amount or the bank name, and setAccountType
 * swaps the hint in toastMessage.
 */
package app.assistant

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.data.PickerItem
import com.daldefen.videochat.R
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WithdrawViewModel : ViewModel(), PickerFragment.ItemChoiceListener {
    private val TAG = WithdrawViewModel::class.java.simpleName
    private val app = AppApplication.coreContext.context.getApplicationContext() as AppApplication

    val pageIndex = MutableLiveData<Int>()

    val loading = MutableLiveData<Boolean>()
    val startDate = MutableLiveData<String>()
    val endDate = MutableLiveData<String>()

    val accountType = MutableLiveData<Int>()
    val selectedBankName = MutableLiveData<Boolean>()
    val maxAmount = MutableLiveData<Any>().apply { value = app.userInfo }
    val minAmount = MutableLiveData<Int>()
    val agreed = MutableLiveData<Boolean>()
    val amount = MutableLiveData<Int>()
    val bankHolderName = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val branch = MutableLiveData<String>()
    val note = MutableLiveData<String>()
    val idCardHead = MutableLiveData<String>()
    val idCardTail = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val feeAmount = MediatorLiveData<Int>()
    val realName = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    /**
     * Kept mutable so init can drop its first entry; amountItems is built from the trimmed list,
     * so picker positions index refundAmounts directly.
     */
    private val refundAmounts = AppApplication.coreContext.context.getResources().getIntArray(R.array.refund_amount).toMutableList()
    private val bankNames = AppApplication.coreContext.context.getResources().getStringArray(R.array.arr_bank).toList()
    val amountItems = ArrayList<PickerItem>()
    val bankItems = ArrayList<PickerItem>()
    val selectedAmountIndex = MutableLiveData<Int>()
    val selectedBankIndex = MutableLiveData<Int>()
    val selectedOption = MutableLiveData<Boolean>()
    val navigationEvent = MediatorLiveData<Boolean>()
    val toastMessage = MediatorLiveData<String>()
    /**
     * Fires when the chosen amount is above userInfo.maxRefund(); the selection is left unchanged.
     */
    val dialogLiveData by lazy{ MutableLiveData<Event<Boolean>>() }

     val refundStep = MutableLiveData<Int>()

    init {
        refundStep.value = 0

        // Every listed field feeds the same check, so navigationEvent is true only while the whole
        // form for the current account type passes isFormValid.
        navigationEvent.addSource(accountType){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(bankHolderName){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(branch){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(city){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(idCardHead){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(idCardTail){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(amount){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(note){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(realName){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(email){navigationEvent.value = isFormValid()}
        navigationEvent.addSource(password){navigationEvent.value = isFormValid()}

        // The same formula runs for type and amount changes. For type 2 with amount 1000: 1000 ×
        // 0.0967 = 96.7, rint gives 97, and × 10 gives 970. Other types use amount × feeRate ×
        // 0.001, rounded, and a non-positive amount gives 0.
        feeAmount.addSource(accountType){
            if(amount.value!!>0) {
                feeAmount.value = when (accountType.value) {
                    2 -> (Math.rint(amount.value!! * 0.0967) * 10).toInt() // 類型2使用固定費率
                    else -> Math.rint(amount.value!!.toFloat() * app.userInfo.feeRate() * 0.001).toInt()
                }
            }else{
                feeAmount.value = 0
            }
        }
        feeAmount.addSource(amount){
            if(amount.value!!>0) {
                feeAmount.value = when (accountType.value) {
                    2 -> (Math.rint(amount.value!! * 0.0967) * 10).toInt() // 類型2使用固定費率
                    else -> Math.rint(amount.value!!.toFloat() * app.userInfo.feeRate() * 0.001).toInt()
                }
            }else{
                feeAmount.value = 0
            }
        }

        selectedAmountIndex.value = -1

        // Labels show the amount times coinMultiplier with thousands grouping, e.g. 1500 × 2 shows
        // "3,000", while amount keeps the unscaled entry.
        val formatter = DecimalFormat("#,###")
        // 有免費幣或 VIP0 時不提供最低金額
        if( app.userInfo.freeCoins() > 0 || app.userInfo.vipLevel()==0) refundAmounts.removeAt(0)
        for( value in refundAmounts ){
            val item = PickerItem()
            item.label = formatter.format( value*app.userInfo.coinMultiplier() )
            amountItems.add( item )
        }

        selectedBankIndex.value = -1
        for( value in bankNames ){
            val item = PickerItem()
            item.label = value
            bankItems.add(item)
        }

        pageIndex.value = 0
        loading.value = false
        accountType.value = 0
        feeAmount.value = 0
        toastMessage.value = AppApplication.coreContext.context.getString( R.string.withdraw_hint_initial )

        // End date is today as yyyy.MM.dd; start is three months earlier.
        var calendar = Calendar.getInstance()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.US)
        endDate.value = dateFormat.format(calendar.getTime())
        calendar = Calendar.getInstance()
        // Reparsing the formatted end date drops the time of day before Calendar subtracts the
        // months; a day past the earlier month's end is clamped to its last day.
        calendar.setTime(dateFormat.parse(endDate.value!!)!!)
        calendar.add(Calendar.MONTH, -3)
        startDate.value = dateFormat.format(calendar.getTime())

        amount.value = 0
        // Uses the same free-coin or VIP0 test that drops the first refund amount, so the minimum
        // rises from 1500 to 3000 units, scaled by coinMultiplier.
        minAmount.value = (if (app.userInfo.freeCoins() > 0 || app.userInfo.vipLevel() == 0) 3000 else 1500 ) * app.userInfo.coinMultiplier()
        agreed.value = false
        note.value = ""
        password.value = ""

        city.value = ""
        bankHolderName.value = ""
    }

    /**
     * Requires at least 3 branch characters, at least 2 city characters and a password longer than
     * 6 characters. Amount must be strictly below maxRefund. Any account type other than 2 or 3 is
     * invalid.
     */
    private fun isFormValid(): Boolean {
        return when {
            accountType.value == 2 &&
            bankHolderName.value?.isNotEmpty() == true &&
            branch.value?.length?:0>2 &&
            city.value?.length?:0>1 &&
            idCardHead.value!=null&&idCardTail.value!=null&&isValidIdNumber(idCardHead.value!!,idCardTail.value!!) &&
            note.value?.isNotEmpty() == true &&
            amount.value!! < app.userInfo.maxRefund() &&
            password.value!!.length > 6 ->  true
            accountType.value==3 &&
            realName.value?.length?:0>2 &&
            email.value != null && isValidEmail(email.value!!) &&
            amount.value!! < app.userInfo.maxRefund() &&
            password.value!!.length > 6 ->  true
            else-> false
        }
    }

    /**
     * Blank input is rejected before Android's email pattern is applied to the whole string.
     */
    private fun isValidEmail(target: String) =  !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

    /**
     * Both parts are concatenated, and the result must be exactly 13 characters, with the last one
     * as the check digit.
     */
    private fun isValidIdNumber( partOne: String, partTwo: String): Boolean {
        // 完整身分证号码
        val fullIdNumber = "$partOne$partTwo"

        // 檢查身分证号码长度
        if (fullIdNumber.length != 13) {
            return false
        }

        // 第7位数字决定加权方式
        val isBornInRange = Character.getNumericValue(fullIdNumber[6]) in 5..8

        // Weighted sum over the first 12 characters. Without the 5..8 digit the weights are
        // 2,3,4,5,6,7,8,9,2,3,4,5; with it they are 9,8,7,6,5,4,3,2,9,8,7,6.
        var sum = 0
        for (i in 0 until  12) {
            // 身分证邏輯
            val digit = if (!isBornInRange) {
                (i % 8) + 2
            } else {
                9 - (i % 8)
            }
            sum += digit * Character.getNumericValue(fullIdNumber[i])
        }

        // Normal branch: sum % 11 of 0 gives check 1, and 1 gives 0.
        val checkDigit = if (!isBornInRange) {
            (11 - sum % 11) % 10
        } else {
            var rawResult = (sum % 11)
            // Remainder 0 becomes 1 and 10 becomes 0, then 2 is added and any result above 9
            // wraps. For example, remainder 8 becomes 10, which wraps to 0.
            rawResult = if (rawResult == 0) 1 else if (rawResult == 10) 0 else rawResult
            rawResult += 2

            if (rawResult > 9) {
                rawResult -= 10
            }
            rawResult
        }
        return checkDigit == Character.getNumericValue(fullIdNumber[12])
    }

    fun toggleAgreed(){
        agreed.value = agreed.value!!.not()
    }

    /**
     * Changing the type also reruns the fee and form checks through the sources added in init,
     * while they are observed.
     */
    fun setAccountType( value: Int ){
        accountType.value = value
        toastMessage.value = when(value){
            2 -> AppApplication.coreContext.context.getString( R.string.withdraw_hint_bank )
            3 -> AppApplication.coreContext.context.getString( R.string.withdraw_hint_email )
            else -> AppApplication.coreContext.context.getString( R.string.withdraw_hint_default )
        }
    }

    // Picker interface implementation
    override fun onItemChosen( type: Int, position: Int) {
        // Type 3 comes from the amount picker and type 4 from the bank picker; other types are
        // ignored.
        when( type ){
            3->{
                if( app.userInfo.maxRefund() < refundAmounts[position] ) dialogLiveData.value=Event(true)
                else {
                    selectedAmountIndex.value = position
                    amount.value = refundAmounts[position]
                }
            }
            4->{
                selectedBankIndex.value = position
                // The chosen bank name is written into bankHolderName, which the type-2 check
                // requires to be non-empty.
                bankHolderName.value = bankNames[position]
            }
        }
    }

}
