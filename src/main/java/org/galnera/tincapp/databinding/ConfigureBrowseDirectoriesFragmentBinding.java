/*
 * Declares the data-binding contract for the configure_browse_directories_fragment layout. The
 * static inflate methods build the concrete binding. Callers supply one callback through
 * setOpenDirectoryTree, which is stored in mOpenDirectoryTree and read by the subclass when a
 * bound view is clicked.
 */
package org.galnera.tincapp.databinding;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import org.galnera.tincapp.R;

public abstract class ConfigureBrowseDirectoriesFragmentBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public static ConfigureBrowseDirectoriesFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @androidx.annotation.NonNull
  public static ConfigureBrowseDirectoriesFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
    return androidx.databinding.ViewDataBinding.<ConfigureBrowseDirectoriesFragmentBinding>inflateInternal(inflater, R.layout.configure_browse_directories_fragment, root, attachToRoot, component);
  }

  /**
   * Takes one argument: the implementing class invokes it with the string "networks" or "logs".
   * While it is null, clicks on the bound rows do nothing.
   */
  @Nullable
  @SuppressWarnings("unused")
  protected Function1 mOpenDirectoryTree;

  protected ConfigureBrowseDirectoriesFragmentBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent,
      @androidx.annotation.NonNull android.view.View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOpenDirectoryTree(@Nullable Function1 openDirectoryTree);
}
