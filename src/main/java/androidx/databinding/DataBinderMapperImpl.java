/*
 * Turns an inflated view into its binding object by reading the view's root tag. The tag must be a
 * String of the form "<folder>/<layout name>_0". Everything up to the first '/' and the last two
 * characters are cut off, and the remaining layout name picks one constructor in a string switch.
 * That constructor receives the binding component and the view and returns a new binding over
 * them. A name with no case yields null, and a view without a String tag ends the call with a
 * RuntimeException.
 */
package androidx.databinding;

import android.view.View;

import app.ui.binding.VisibilityBinding;

/**
 * The project's layout-to-binding mapper, as the data-binding compiler generates it: the root tag
 * "layout/<name>_0" of the inflated view names the layout, and each layout has one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is whatever the root view holds at call time: another object type makes this
        // throw, and a string of another shape picks the wrong case or none.
        Object tag = view.getTag();
        // A null tag also fails instanceof, so an untagged view ends here with this exception
        // rather than a NullPointerException further down.
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = (String) tag;
        // Example: "layout/fragment_faq_0" has its '/' at index 6 and length 21, so substring(7,
        // 19) gives "fragment_faq". Without a '/', indexOf is -1 and the cut starts at 0. The end
        // always drops two characters, so a tag such as "x/" gives start 2 past end 0, and
        // substring throws StringIndexOutOfBoundsException.
        name = name.substring(name.indexOf('/') + 1, name.length() - 2);
        // The String switch compares with equals, so a name must match exactly, case included. Any
        // two-character suffix is cut the same way, so "layout/fragment_faq_1" also reaches the
        // fragment_faq case.
        switch (name) {
            // the notification inbox and its rows, the friends tabs
            case "notification_layout":
                // Every case builds a new binding over the given view and nothing is cached, so
                // two calls for one view return two distinct binding objects.
                return new app.ui.binding.DetailPaneBinding(bindingComponent, view);
            case "item_message":
                return new app.ui.binding.ItemSelectionBinding(bindingComponent, view);
            case "friends_layout":
                return new app.ui.binding.TabsBinding(bindingComponent, view);
            case "call_overlay":
                // VisibilityBinding is imported, which is why it alone appears without its
                // package.
                return new VisibilityBinding(bindingComponent, view);
            // the side menu's screens
            case "cs_center_fragment":
                return new app.ui.binding.SlidingPanelBinding(bindingComponent, view);
            case "fragment_faq":
                // FaqListBinding and ItemProductBinding are the only classes taken from the
                // databinding package; all others come from app.ui.binding.
                return new databinding.FaqListBinding(bindingComponent, view);
            case "fragment_notice":
                return new app.ui.binding.ButtonRowBinding(bindingComponent, view);
            case "radio_form_layout":
                return new app.ui.binding.RadioOptionBinding(bindingComponent, view);
            case "text_viewer_layout":
                return new app.ui.binding.WaitFragmentBinding(bindingComponent, view);
            case "wait_layout":
                return new app.ui.binding.ProgressOverlayBinding(bindingComponent, view);
            case "web_view_layout":
                return new app.ui.binding.ThumbnailBinding(bindingComponent, view);
            // the PDF viewer, settings, the inquiry form, the profile form
            case "fragment_setting":
                return new app.ui.binding.ActionBarBinding2Impl(bindingComponent, view);
            case "fragment_qna":
                return new app.ui.binding.SearchPanelBinding(bindingComponent, view);
            case "pdf_viewer_layout":
                return new app.ui.binding.WaitPagerBinding(bindingComponent, view);
            case "setting_layout":
                return new app.ui.binding.CallControlsBinding(bindingComponent, view);
            case "chat_bubble_activity":
                return new app.ui.binding.ChatRoomInfoBinding(bindingComponent, view);
            case "home_fragment_layout":
                return new app.ui.binding.DetailBinding(bindingComponent, view);
            // the user pop-up's pager (PopupUsersFragment)
            case "tab_pager":
                return new app.ui.binding.ContentPagerBinding(bindingComponent, view);
            case "item_card":
                return new app.ui.binding.ImageCardBinding(bindingComponent, view);
            case "phone_account_creation_fragment":
                return new app.ui.binding.LoginFormBinding(bindingComponent, view);
            // the report dialog
            case "list_fragment":
                return new app.ui.binding.AccountFormBinding(bindingComponent, view);
            case "main_fragment":
                return new app.ui.binding.NowPlayingItemBinding(bindingComponent, view);
            case "fragment_friend":
                return new app.ui.binding.RefreshListBinding6(bindingComponent, view);
            case "user_list_item":
                return new app.ui.binding.CardItemBinding5Impl(bindingComponent, view);
            case "login_fragment_layout":
                return new app.ui.binding.SignInBinding2(bindingComponent, view);
            // the post board, comments, the post editor, stories, the video grid, nearby users
            case "fragment_post":
                return new app.ui.binding.PostFragmentBindingImpl(bindingComponent, view);
            case "fragment_comment":
                return new app.ui.binding.ProfileBinding2(bindingComponent, view);
            case "item_post_comment":
                return new app.ui.binding.CardItemBindingImpl(bindingComponent, view);
            case "popup_category_menu":
            case "popup_menu_list":
                // Both popup layout names fall through to one constructor, so a view of either
                // layout gets a CardListBinding.
                return new app.ui.binding.CardListBinding(bindingComponent, view);
            case "input_list_layout":
                return new app.ui.binding.ProfileEditBinding2(bindingComponent, view);
            case "fragment_story":
                return new app.ui.binding.PlayerControlsBinding(bindingComponent, view);
            case "fragment_video":
                return new app.ui.binding.ProfileListBinding(bindingComponent, view);
            case "card_item":
                return new app.ui.binding.ProfileBinding(bindingComponent, view);
            case "conversation_card":
                return new app.ui.binding.ChatItemBinding(bindingComponent, view);
            case "main_location_list_fragment":
                return new app.ui.binding.RefreshRecyclerBinding(bindingComponent, view);
            // the conference room list, its rows, the room creation dialog
            case "conference_fragment":
                return new app.ui.binding.CardItemBinding2(bindingComponent, view);
            case "call_card":
                return new app.ui.binding.ChatSettingsBinding(bindingComponent, view);
            case "text_input_dialog":
                return new app.ui.binding.ProfileEditBinding(bindingComponent, view);
            // the conference scheduling summary
            case "conference_scheduling_summary_fragment":
                return new app.ui.binding.CallInfoBinding(bindingComponent, view);
            // the call screen and the rating screen after a call
            case "voip_conference_call_fragment":
                return new app.ui.binding.VoipConferenceCallBinding(bindingComponent, view);
            case "voip_call_rating_activity":
                return new app.ui.binding.AmountSelectBinding(bindingComponent, view);
            case "fragment_call_list":
                return new app.ui.binding.ListRefreshBinding(bindingComponent, view);
            case "item_call_log":
                return new app.ui.binding.MarqueeHeaderBinding(bindingComponent, view);
            // the sign-up form and its picker dialogs
            case "fragment_sign_up":
                return new app.ui.binding.SettingsBindingImpl(bindingComponent, view);
            case "recycler_list_layout":
                return new app.ui.binding.HeaderBinding2(bindingComponent, view);
            case "text_actions":
                return new app.ui.binding.ActionRowBinding(bindingComponent, view);
            // the shop, its products, the purchase and point histories, the gift packs
            case "fragment_in_app":
            case "fragment_one_store":
                // Both shop layouts fall through to SlidingPanelBinding2, whichever of the two the
                // view was inflated from.
                return new app.ui.binding.SlidingPanelBinding2(bindingComponent, view);
            case "in_app_item":
                return new app.ui.binding.MarqueeCardBinding(bindingComponent, view);
            case "item_product":
                return new databinding.ItemProductBinding(bindingComponent, view);
            case "purchase_history_fragment":
                return new app.ui.binding.PurchaseHistoryBinding(bindingComponent, view);
            case "fragment_point_history":
                return new app.ui.binding.PointHistoryBinding(bindingComponent, view);
            case "resource_id_small_b1":
                return new app.ui.binding.ClickableRowBinding(bindingComponent, view);
            case "resource_id_small_c1":
                return new app.ui.binding.TitleBarBinding2(bindingComponent, view);
            case "coin_pack_layout":
                return new app.ui.binding.CoinPackGridBinding(bindingComponent, view);
            // first-commit bindings of layouts that exist (settings row, voip buttons)
            case "settings_widget_basic":
                return new app.ui.binding.ActionRowBinding2(bindingComponent, view);
            case "voip_buttons":
                return new app.ui.binding.FooterBinding(bindingComponent, view);
            // the chat room, its sending bar and voice memo
            case "chat_room_detail_fragment":
                return new app.ui.binding.ChatRoomItemBinding2(bindingComponent, view);
            case "chat_room_sending":
                return new app.ui.binding.ChatInputBindingImpl(bindingComponent, view);
            case "voice_record_preview":
                return new app.ui.binding.VoiceRecordBinding2(bindingComponent, view);
            // a message row of the room, the bubble it replies to, the sending bar's reply preview
            case "chat_message_item":
                return new app.ui.binding.ChatMessageItemBinding(bindingComponent, view);
            case "chat_message_reply_bubble":
                return new app.ui.binding.ChatMessageBinding(bindingComponent, view);
            case "chat_message_reply_preview":
                return new app.ui.binding.ChatMessageBinding2(bindingComponent, view);
            // the remaining binding classes whose layouts exist
            case "voip_remote_recording":
                return new app.ui.binding.ItemTitleBinding2(bindingComponent, view);
            case "settings_widget_switch":
                return new app.ui.binding.ItemSwitchBinding(bindingComponent, view);
            case "settings_widget_list":
                return new app.ui.binding.SettingsFormBinding(bindingComponent, view);
            case "overlay_picker":
                return new app.ui.binding.MainMenuBinding(bindingComponent, view);
            case "outline_label":
                return new app.ui.binding.OutlineTextBinding(bindingComponent, view);
            // An unmatched name returns null rather than throwing, even when the tag has the right
            // shape. Callers must therefore handle a null binding for any layout without a case
            // here.
            default:
                return null;
        }
    }
}
