/*
 * Declares the abstract binding for a chat list screen. It holds six views as public final fields
 * and five protected bound objects, three click listeners and two chat models, that concrete
 * bindings set through five abstract setters. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and stores each view argument unchanged in the field
 * of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ListScreenBinding2 
  extends androidx.databinding.ViewDataBinding {

  /**
   * The object being bound.
   */
  protected View.OnClickListener backClickListener;

  /**
   * The object being bound.
   */
  protected app.chat.AdapterModel chatModel;

  /**
   * The object being bound.
   */
  protected View.OnClickListener sendClickListener;

  /**
   * The object being bound.
   */
  protected app.chat.ChatRoomItemViewModel messageModel;

  /**
   * The object being bound.
   */
  protected View.OnClickListener attachClickListener;

  public final androidx.recyclerview.widget.RecyclerView messageList;

  public final LinearLayout inputLayout;

  public final EditText messageInput;

  public final android.widget.TextView emptyText;

  public final android.widget.ImageView attachIcon;

  public final LinearLayout bottomBar;

  public abstract void setBackListener(View.OnClickListener backListener);

  public abstract void setSendListener(View.OnClickListener sendListener);

  public abstract void setAttachListener(View.OnClickListener attachListener);

  /**
   * setChat and setMessages take the AdapterModel and ChatRoomItemViewModel types of chatModel and
   * messageModel, while the three listener setters all take OnClickListener.
   */
  public abstract void setChat(app.chat.AdapterModel chat);

  public abstract void setMessages(app.chat.ChatRoomItemViewModel messages);

  protected ListScreenBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView messageList,
      LinearLayout inputLayout,
      EditText messageInput, TextView emptyText,
      android.widget.ImageView attachIcon, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageList = messageList;
    this.inputLayout = inputLayout;
    this.messageInput = messageInput;
    this.emptyText = emptyText;
    this.attachIcon = attachIcon;
    this.bottomBar = bottomBar;
  }
}
