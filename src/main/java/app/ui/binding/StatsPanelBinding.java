/*
 * Abstract binding for a stats panel. It holds a chronometer, a grid, a scroll view, a group, two
 * guidelines, a title, two images, a border view and a nested OverlayItemBinding. Three bindable
 * fields are declared but no setters, so assigning and applying them is left to subclass or
 * same-package code.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import app.model.ActionHandler;
import app.model.CallViewModel;

public abstract class StatsPanelBinding extends ViewDataBinding {
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * Holds another binding object rather than a view, so the views of that part of the layout are
   * reached through it.
   */
  @NonNull
  public final OverlayItemBinding chronometerPanel;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View border;

  /**
   * These bindable values have no accessor in this class. Any rebind driven by them depends on the
   * code that assigns them.
   */
  @Bindable
  protected Integer mVisibilityState;

  @Bindable
  protected CallViewModel mStatsModel;

  @Bindable
  protected ActionHandler mStatsProvider;

  protected StatsPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chronometer chronometer, ConstraintLayout rootLayout,
      GridLayout gridLayout, ScrollView scrollView, Group group, Guideline startGuideline,
      Guideline endGuideline, TextView titleText, OverlayItemBinding chronometerPanel,
      ImageView firstImage, ImageView secondImage, View border) {
    // The local field count goes to ViewDataBinding, which sizes its observer slots from it. The
    // twelve references are then stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.chronometer = chronometer;
    this.rootLayout = rootLayout;
    this.gridLayout = gridLayout;
    this.scrollView = scrollView;
    this.group = group;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
    this.chronometerPanel = chronometerPanel;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.border = border;
  }
}
