/*
 * Declares the data-bound view for the start_error_notification layout. It holds one error
 * notification and three no-argument actions, each with an abstract setter that the implementing
 * class uses to store the value and schedule a rebind. The three-argument inflate passes the
 * default binding component to the four-argument form. That form hands off to
 * ViewDataBinding.inflateInternal, which inflates the layout and builds the concrete binding.
 */
package org.galnera.tincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galnera.tincapp.R;
import org.galnera.tincapp.context.AppNotificationManager;

public abstract class StartErrorNotificationBinding extends ViewDataBinding {
  /**
   * The notification whose title, message and optional fields set the text and the visibility of
   * the rows in the layout.
   */
  @Bindable
  protected AppNotificationManager.ErrorNotification mErrorNotification;

  /**
   * Each action is a Kotlin no-argument function returning Unit. While an action is null,
   * StartErrorNotificationBindingImpl ignores the matching click.
   */
  @Bindable
  protected Function0<Unit> mOpenConfigDirAction;

  @Bindable
  protected Function0<Unit> mOpenLogDirAction;

  @Bindable
  protected Function0<Unit> mOpenManualAction;

  protected StartErrorNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setErrorNotification(
      @Nullable AppNotificationManager.ErrorNotification errorNotification);

  public abstract void setOpenConfigDirAction(@Nullable Function0<Unit> openConfigDirAction);

  public abstract void setOpenLogDirAction(@Nullable Function0<Unit> openLogDirAction);

  public abstract void setOpenManualAction(@Nullable Function0<Unit> openManualAction);

  /**
   * Uses the default binding component for the common case.
   */
  @NonNull
  public static StartErrorNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component. The three-argument form passes the default component.
   */
  @NonNull
  @Deprecated
  public static StartErrorNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here determines which concrete binding class inflateInternal
    // creates.
    return ViewDataBinding.<StartErrorNotificationBinding>inflateInternal(inflater, R.layout.start_error_notification, root, attachToRoot, component);
  }
}
