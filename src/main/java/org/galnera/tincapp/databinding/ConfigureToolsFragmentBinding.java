/*
 * Declares the data-binding contract for the configure_tools_fragment layout, which offers three
 * actions: generating a config, joining a network, and encrypting or decrypting private keys. Each
 * action is a no-argument callback set through its own setter. It is stored in a protected field
 * that the concrete subclass reads when the matching view is clicked.
 */
package org.galnera.tincapp.databinding;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import org.galnera.tincapp.R;

public abstract class ConfigureToolsFragmentBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public static ConfigureToolsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ConfigureToolsFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<ConfigureToolsFragmentBinding>inflateInternal(inflater, R.layout.configure_tools_fragment, root, attachToRoot, component);
  }

  /**
   * Each of the three action fields may stay null, and then the matching click is ignored.
   */
  @Nullable
  @SuppressWarnings("unused")
  protected Function0 mEncryptDecryptPrivateKeysAction;
  @Nullable
  @SuppressWarnings("unused")
  protected Function0 mGenerateConfigAction;
  @Nullable
  @SuppressWarnings("unused")
  protected Function0 mJoinNetworkAction;

  protected ConfigureToolsFragmentBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent,
      @androidx.annotation.NonNull android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEncryptDecryptPrivateKeysAction(@Nullable Function0 encryptDecryptPrivateKeysAction);

  public abstract void setGenerateConfigAction(@Nullable Function0 generateConfigAction);

  public abstract void setJoinNetworkAction(@Nullable Function0 joinNetworkAction);
}
