/*
 * Builds the incoming-call notification for a Linphone call, taking a one-to-one path or a
 * conference path depending on whether the remote contact's URI matches stored conference
 * information. The one-to-one path loads the contact photo and the peer's cached user record,
 * derives a fee from that record, and composes the message from the local user's charge mode and
 * coin rate. The conference path uses the conference subject, the organizer and the local user's
 * group minimum instead. Both paths set isDrawCoin, which picks the decline action: video decline
 * when the local balance is below the fee or minimum, audio decline otherwise.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daldefen.videochat.R
import app.adapters.AddressFormatter
import app.notifications.Notifiable
import app.notifications.NotificationsManager
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import java.text.DecimalFormat
import org.linphone.core.Call
import org.linphone.core.Friend
import org.linphone.core.tools.Log

/**
 * 音视频来电通知辅助类
 * 
 * 主要功能：
 * 1. 创建音视频来电通知
 * 2. 区分普通来电、群组来电和扣费来电
 * 3. 显示不同的通知样式和操作按钮
 *
 */
abstract class CallNotificationHelper {
    /**
     * The companion object lets callers use createIncomingCallNotification without an instance of
     * the abstract class, which declares no other members.
     */
    companion object {
        /**
         * 创建来电通知
         * 
         * @param context 应用上下文
         * @param call 来电通话
         * @param notifiable 通知对象
         * @param pendingIntent 点击通知的意图
         * @param notificationsManager 通知管理器
         * @return 构建的通知对象
         * 
         * 流程：
         * 1. 判断是否为群组通话
         * 2. 根据通话类型设置不同的通知内容：
         *    - 群组通话：显示群组信息
         *    - 扣费来电：显示扣费提示
         *    - 免费来电：显示普通来电信息
         * 3. 添加通知样式和操作按钮
         */
        fun createIncomingCallNotification(
            context: Context,
            call: Call,
            notifiable: Notifiable,
            pendingIntent: PendingIntent,
            notificationsManager: NotificationsManager
        ): Notification {
            // 获取远程联系人地址
            val remoteContact = call.remoteContact
            // A null remote contact leaves address and conferenceInfo null, so the call is handled
            // as one-to-one.
            val address = remoteContact?.let {remostContact ->
                AppApplication.coreContext.core.interpretUrl(remostContact, false)
            }
            // A non-null result here is the only way into the group-call branch below.
            val conferenceInfo = address?.let { address ->
                AppApplication.coreContext.core.findConferenceInformationFromUri(address)
            }
            
            // This cast throws ClassCastException if the application context is not an
            // AppApplication. The result supplies chatDatabase and the local userInfo, whose
            // balance, chargeMode, coinRate and groupMinimum are read below.
            val app_ = AppApplication.coreContext.context.applicationContext as AppApplication
            
            val strFreeCallText = context.getString(R.string.incall_mode_free)
            
            // 根据是否开启视频设置通知图标
            val smallIcon: Int = if (call.remoteParams?.isVideoEnabled == true) {
                // A null remoteParams, or one with video disabled, selects the audio icon below.
                R.drawable.remote_video_call_small
            } else {
                R.drawable.incoming_audio_call_small
            }
            
            var messageText: String? = null
            val notificationSubText: String
            var notificationTitle: String
            var avatarImg: Bitmap? = null
            var isDrawCoin = false
            // friend has no initializer, so each branch must assign it exactly once before
            // createPerson reads it. The group branch assigns null.
            val friend: Friend?
                
            if (conferenceInfo == null) {
                // 处理单人通话
                Log.i("[Notifications Manager] No conference info found for remote contact address $remoteContact")
                
                // A null friend leaves the avatar null and makes the title fall back to the cached
                // nickname.
                friend = AppApplication.coreContext.contactsRepository.findFriend(call.remoteAddress)
                
                // Glide's submit().get() blocks the calling thread until the bitmap is decoded at
                // 100x100, so this must not run on the main thread. Without a friend photo the
                // avatar stays null and the notification shows the default picture.
                avatarImg = friend?.photo?.let { photo ->
                    Glide.with(context)
                        .asBitmap()
                        .centerCrop()
                        .override(100, 100)
                        .load(photo) // 加载头像
                        .submit()
                        .get()
                }

                // The remote username is parsed as the integer key of the peer's row in the local
                // chat database. That row supplies the nickName, sex and callPoint read below.
                val userInfo = app_.chatDatabase.getUserInfo(call.remoteAddress.username!!.toInt())

                // The caller's nickname (the local cache of peers) is the title when no contact
                // has a name; the formatted remote address when neither has one.
                notificationTitle = friend?.name ?: userInfo.nickName ?: AddressFormatter.formatName(call.remoteAddress)
                // The subtext is always the formatted remote address, even when the title shows a
                // name.
                notificationSubText = AddressFormatter.formatAddress(call.remoteAddress)
                
                // This domain is tested for "free" three times: for charge, for the message choice
                // and for isDrawCoin. All three tests must agree.
                val domain = call.toAddress.domain
                
                // 对方 sex 为 1 且域名不含 "free" 时，按对方的 callPoint 计费
                // Charging applies only when the remote user's sex is 1 and the local domain has
                // no "free" in it. The !! throws if toAddress has no domain, and the toInt() above
                // throws if the remote username is not numeric.
                val charge = userInfo.sex == 1 && !domain!!.contains("free")
                // For example, sex 1, a domain without "free" and callPoint 30 give a fee of 30.
                // Any other case gives 0.
                val fee = if (charge)
                                userInfo.callPoint
                            else
                                0
                
                // Groups digits in thousands with no decimals, so 3000 formats as "3,000" using
                // the default locale's separator.
                val fmt = DecimalFormat("#,###")
                
                // There are four outcomes. A free domain with chargeMode 0 gives
                // callcoin_freecall, and a free domain with any other mode gives
                // incall_mode_free_chat. A non-free domain with chargeMode 0 gives the spend tip
                // plus an optional estimate, and any other mode gives callcoin_vip_choicemode.
                val str = if(domain!!.contains("free")) {
                        if(app_.userInfo.chargeMode == 0)
                            context.getString(R.string.callcoin_freecall)
                        else
                            context.getString(R.string.incall_mode_free_chat)
                    } else if(app_.userInfo.chargeMode == 0)
                        // The estimate is coinRate times fee. For example, coinRate 100 and fee 30
                        // give 3000, inserted as "3,000" into callcoin_estimate_cost. A fee of 0
                        // appends nothing.
                        context.getString(R.string.callcoin_spendtips) + if(fee > 0)  String.format(context.getString(R.string.callcoin_estimate_cost), fmt.format(app_.userInfo.coinRate * fee))  else ""
                    else 
                        context.getString(R.string.callcoin_vip_choicemode)
                
                // The trailing space separates the charge text from the call-type toast appended
                // next.
                messageText = str + " "
                
                // This uses the same video test as the small icon, so the icon and the text always
                // agree.
                messageText += if (call.remoteParams?.isVideoEnabled == true) {
                    context.getString(R.string.incoming_video_call_toast)
                } else {
                    context.getString(R.string.incoming_audio_call_toast)
                }
                
                // 收费通话且余额不足以支付费用
                isDrawCoin = userInfo.sex == 1 && !domain.contains("free") && app_.userInfo.balance < fee
            } else {
                //处理群组通话
                notificationTitle = conferenceInfo.subject ?: context.getString(R.string.group_call_notification_subject)
                // For group calls the subtext names the organizer rather than the remote address.
                notificationSubText = AddressFormatter.formatAddress(conferenceInfo.organizer)
                avatarImg = AppApplication.coreContext.contactsRepository.getDefaultAvatar()
                
                // The group message carries no charge text and no audio/video distinction.
                messageText = context.getString(R.string.group_call_notification_message)
                // 群组通话：显示群组信息
                Log.i("[Notifications Manager] Displaying incoming group call notification with subject $notificationTitle and remote contact address $remoteContact")
                
                // For example, a balance of 50 against a groupMinimum of 100 sets isDrawCoin to
                // true.
                val free = app_.userInfo.groupMinimum
                
                //余额低于群组通话最低要求
                isDrawCoin = app_.userInfo.balance < free
                
                // With no friend, createPerson receives only the conference subject and the
                // default avatar.
                friend = null
            }

            
            // 根据余额是否不足选择不同的拒接操作
            val builder:NotificationCompat.Builder
            // The two builders differ only in the second action. Each uses the incoming-call
            // channel, falls back to display_picture_wht when avatarImg is null, and records the
            // current time while hiding it through setShowWhen(false).
            if(isDrawCoin) {
                // 余额不足
                builder = NotificationCompat.Builder(
                    context,
                    context.getString(R.string.notification_channel_incoming_call_id)
                )
                    .addPerson(
                        notificationsManager.createPerson(
                            friend, 
                            notificationTitle, 
                            avatarImg
                        )
                    )
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(
                        avatarImg ?: BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.display_picture_wht
                        )
                    )
                    .setContentTitle(notificationTitle)
                    .setSubText(notificationSubText)
                    .setContentText(messageText)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(false)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.notification_led_color
                        )
                    )
                    .setFullScreenIntent(pendingIntent, true)
                    .addAction(notificationsManager.createAcceptAction(notifiable))
                    .addAction(notificationsManager.createVideoDeclineAction(notifiable))
            } else {
                // 余额充足或无需付费
                builder = NotificationCompat.Builder(
                    context,
                    context.getString(R.string.notification_channel_incoming_call_id)
                )
                    .addPerson(
                        notificationsManager.createPerson(
                            friend, 
                            notificationTitle, 
                            avatarImg
                        )
                    )
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(
                        avatarImg ?: BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.display_picture_wht
                        )
                    )
                    .setContentTitle(notificationTitle)
                    .setSubText(notificationSubText)
                    .setContentText(messageText)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(false)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.notification_led_color
                        )
                    )
                    .setFullScreenIntent(pendingIntent, true)
                    .addAction(notificationsManager.createAcceptAction(notifiable))
                    .addAction(notificationsManager.createAudioDeclineAction(notifiable))
            }
            
            // When fullScreenIntentOnly is off, tapping the notification also fires the same
            // pendingIntent. Otherwise it opens only through the full-screen intent.
            if (!AppApplication.corePreferences.fullScreenIntentOnly) {
                builder.setContentIntent(pendingIntent)
            }

            // The method only builds the notification; posting it is left to the caller.
            val notification = builder.build()
            return notification
        }
    }
}
