/*
 * Base class for generated data binding of a profile screen's toolbar, holding final references to
 * its image buttons, title text, content view and container layout. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding and then stores each view
 * reference it is given. The resource id and ActionHandler view model are protected and not
 * assigned here, so subclasses set and bind them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;

public abstract class AbstractProfileBinding extends ViewDataBinding
{
  public final ImageView backButton;
  public final View contentView;
  public final ImageView closeButton;
  public final ImageView searchButton;
  public final ImageView menuButton;
  public final ImageView shareButton;
  public final ImageView likeButton;
  public final ImageView commentButton;
  public final ImageView moreButton;
  public final ImageView refreshButton;
  public final ImageView sendButton;
  public final ImageView starButton;
  public final ImageView editButton;
  public final TextView titleView;
  public final ImageView helpButton;
  public final ConstraintLayout containerLayout;

  protected Integer resId;

  protected ActionHandler viewModel;

  /**
   * Parameter order differs from field order (menuButton comes before searchButton here), so
   * callers must match this signature position by position or the two buttons end up swapped.
   */
  protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView, ImageView backButton, ImageView closeButton, ImageView menuButton, ImageView searchButton, ImageView shareButton, ImageView likeButton, ImageView commentButton, ImageView moreButton, ImageView refreshButton, ImageView sendButton, ImageView starButton, ImageView editButton, TextView titleView, ImageView helpButton, ConstraintLayout containerLayout)
  {
    super(_bindingComponent, _root, _localFieldCount);

    this.backButton = backButton;
    this.contentView = contentView;
    this.closeButton = closeButton;
    this.searchButton = searchButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.moreButton = moreButton;
    this.refreshButton = refreshButton;
    this.sendButton = sendButton;
    this.starButton = starButton;
    this.editButton = editButton;
    this.titleView = titleView;
    this.helpButton = helpButton;
    this.containerLayout = containerLayout;
  }
}
