/*
 * Gives typed access to a row's icon, title and subtitle views and holds the ContactViewModel
 * field. The constructor forwards the root to ViewDataBinding and stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.contact.viewmodel.ContactViewModel;

public abstract class InfoRowBinding extends androidx.databinding.ViewDataBinding {

  @NonNull

  public final ImageView iconImage;

  @NonNull

  public final TextView subtitleText;

  @NonNull

  public final TextView titleText;

  protected ContactViewModel viewModel;

  protected InfoRowBinding(Object _bindingComponent, View _root,

      int _localFieldCount,

      ImageView iconImage,

      TextView titleText,

      TextView subtitleText

      ) {

    super(_bindingComponent, _root, _localFieldCount);

    this.iconImage = iconImage;

    this.titleText = titleText;

    this.subtitleText = subtitleText;

  }
}
