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
        Object tag = view.getTag();
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = (String) tag;
        name = name.substring(name.indexOf('/') + 1, name.length() - 2);
        switch (name) {
            case "call_overlay":
                return new VisibilityBinding(bindingComponent, view);
            // menu: the side menu's screens
            case "cs_center_fragment":
                return new app.ui.binding.SlidingPanelBinding(bindingComponent, view);
            case "fragment_faq":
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
            case "chat_bubble_activity":
                return new app.ui.binding.ChatRoomInfoBinding(bindingComponent, view);
            case "home_fragment_layout":
                return new app.ui.binding.DetailBinding(bindingComponent, view);
            case "item_card":
                return new app.ui.binding.ImageCardBinding(bindingComponent, view);
            case "phone_account_creation_fragment":
                return new app.ui.binding.LoginFormBinding(bindingComponent, view);
            case "login_fragment_layout":
                return new app.ui.binding.SignInBinding2(bindingComponent, view);
            // calls: the call screen and the rating screen after a call
            case "voip_conference_call_fragment":
                return new app.ui.binding.VoipConferenceCallBinding(bindingComponent, view);
            case "voip_call_rating_activity":
                return new app.ui.binding.AmountSelectBinding(bindingComponent, view);
            case "fragment_call_list":
                return new app.ui.binding.ListRefreshBinding(bindingComponent, view);
            case "item_call_log":
                return new app.ui.binding.MarqueeHeaderBinding(bindingComponent, view);
            // signin2: the sign-up form and its picker dialogs
            case "fragment_sign_up":
                return new app.ui.binding.SettingsBindingImpl(bindingComponent, view);
            case "recycler_list_layout":
                return new app.ui.binding.HeaderBinding2(bindingComponent, view);
            case "text_actions":
                return new app.ui.binding.ActionRowBinding(bindingComponent, view);
            default:
                return null;
        }
    }
}
