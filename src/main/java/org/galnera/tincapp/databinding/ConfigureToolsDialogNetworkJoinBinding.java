/*
 * Declares the data-binding contract for the configure_tools_dialog_network_join layout, exposing
 * three EditText fields and a no-argument scanAction callback. Both inflate methods create a
 * detached tree with a null parent. The concrete subclass resolves the fields and wires the
 * callback to a clickable view.
 */
package org.galnera.tincapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import org.galnera.tincapp.R;

public abstract class ConfigureToolsDialogNetworkJoinBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public static ConfigureToolsDialogNetworkJoinBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ConfigureToolsDialogNetworkJoinBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root in
    // a dialog or view hierarchy itself.
    return androidx.databinding.ViewDataBinding.<ConfigureToolsDialogNetworkJoinBinding>inflateInternal(inflater, R.layout.configure_tools_dialog_network_join, null, false, component);
  }

  @NonNull
  public final android.widget.EditText invitationUrl;

  @NonNull
  public final android.widget.EditText joinPassphrase;

  @NonNull
  public final android.widget.EditText netName;

  /**
   * Set through setScanAction. While it is null, a click on the bound button does nothing.
   */
  @Nullable
  @SuppressWarnings("unused")
  protected Function0 mScanAction;

  /**
   * Subclasses pass in the three EditText views already resolved from the layout, and this
   * constructor stores them in the public fields.
   */
  protected ConfigureToolsDialogNetworkJoinBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent,
      @androidx.annotation.NonNull android.view.View _root,
      int _localFieldCount,
      @NonNull android.widget.EditText invitationUrl,
      @NonNull android.widget.EditText joinPassphrase,
      @NonNull android.widget.EditText netName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invitationUrl = invitationUrl;
    this.joinPassphrase = joinPassphrase;
    this.netName = netName;
  }

  public abstract void setScanAction(@Nullable Function0 scanAction);
}
