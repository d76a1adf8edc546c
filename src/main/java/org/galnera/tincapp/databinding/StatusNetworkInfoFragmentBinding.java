/*
 * Declares the data-bound view for the status_network_info_fragment layout. It holds a
 * VpnInterfaceConfiguration and the VpnInterfaceConfigurationFormatter that turns its lists into
 * text. The implementing class provides both setters. The inflate overloads hand inflation to
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default binding
 * component.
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

import org.galnera.tincapp.R;
import org.galnera.tincapp.activities.status.networkinfo.VpnInterfaceConfigurationFormatter;
import org.galnera.tincapp.data.VpnInterfaceConfiguration;

public abstract class StatusNetworkInfoFragmentBinding extends ViewDataBinding {
  /**
   * StatusNetworkInfoFragmentBindingImpl formats every list of the configuration through this
   * formatter. While it is null, all six list text views are cleared.
   */
  @Bindable
  protected VpnInterfaceConfigurationFormatter mListFormatter;

  /**
   * Source of the addresses, routes, DNS servers, search domains, application lists and bypass
   * flag shown in the layout.
   */
  @Bindable
  protected VpnInterfaceConfiguration mVpnInterfaceConfiguration;

  protected StatusNetworkInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListFormatter(@Nullable VpnInterfaceConfigurationFormatter listFormatter);

  public abstract void setVpnInterfaceConfiguration(
      @Nullable VpnInterfaceConfiguration vpnInterfaceConfiguration);

  @NonNull
  public static StatusNetworkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component. The three-argument form passes the default component.
   */
  @NonNull
  @Deprecated
  public static StatusNetworkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here determines which concrete binding inflateInternal returns.
    return ViewDataBinding.<StatusNetworkInfoFragmentBinding>inflateInternal(inflater, R.layout.status_network_info_fragment, root, attachToRoot, component);
  }
}
