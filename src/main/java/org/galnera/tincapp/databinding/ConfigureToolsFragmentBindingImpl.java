/*
 * Concrete binding for the tools fragment. The root and three clickable LinearLayouts come from a
 * four-slot mapped array, and each clickable view gets its own click callback tagged with a source
 * id. Each setter stores its action, sets its own dirty bit (0x1, 0x2 or 0x4) and requests a
 * rebind, but executeBindings acts only on bit 0x8 from invalidateAll, where it installs the three
 * listeners. On a click, _internalCallbackOnClick picks the action by source id and invokes it if
 * it is non-null.
 */
package org.galnera.tincapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

public class ConfigureToolsFragmentBindingImpl extends ConfigureToolsFragmentBinding implements org.galnera.tincapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.LinearLayout mboundView3;
  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback3;

  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback1;

  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback2;

  public ConfigureToolsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: index 0 is the root and 1 to 3 are the clickable rows. sViewsWithIds is null, so
    // no views are found by ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConfigureToolsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 3);
    mCallback1 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 1);
    mCallback2 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 is the only bit executeBindings tests. The setters' bits 0x1 to 0x4 only keep
      // hasPendingBindings true until the next pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ids 4, 1 and 3 select joinNetworkAction, encryptDecryptPrivateKeysAction and
    // generateConfigAction. For example, setVariable(3, action) calls setGenerateConfigAction and
    // returns true, while an unknown id returns false.
    if (4 == variableId) {
      setJoinNetworkAction((Function0) variable);
    } else if (1 == variableId) {
      setEncryptDecryptPrivateKeysAction((Function0) variable);
    } else if (3 == variableId) {
      setGenerateConfigAction((Function0) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setJoinNetworkAction(@Nullable Function0 JoinNetworkAction) {
    this.mJoinNetworkAction = JoinNetworkAction;
    synchronized(this) {
      // Bit positions follow the flag mapping at the end of the class, not the variable ids:
      // joinNetworkAction uses 0x1 although its id is 4.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setEncryptDecryptPrivateKeysAction(@Nullable Function0 EncryptDecryptPrivateKeysAction) {
    this.mEncryptDecryptPrivateKeysAction = EncryptDecryptPrivateKeysAction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setGenerateConfigAction(@Nullable Function0 GenerateConfigAction) {
    this.mGenerateConfigAction = GenerateConfigAction;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copied and cleared under the lock, so a setter racing with this pass keeps its bit for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // After invalidateAll the flags are 0x8, so the listeners are installed once. Later setter
    // calls set only lower bits and skip this block, since the actions are read at click time.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // generateConfigAction
    Function0 GenerateConfigAction = mGenerateConfigAction;
    // encryptDecryptPrivateKeysAction
    Function0 EncryptDecryptPrivateKeysAction = mEncryptDecryptPrivateKeysAction;
    // joinNetworkAction
    Function0 JoinNetworkAction = mJoinNetworkAction;

    // The locals were read once above, so each case checks and invokes the same reference. An
    // unknown source id does nothing.
    switch(sourceId) {
      case 1: {
        // generateConfigAction != null
        if (GenerateConfigAction != null) {
          GenerateConfigAction.invoke();
        }
        break;
      }
      case 2: {
        // joinNetworkAction != null
        if (JoinNetworkAction != null) {
          JoinNetworkAction.invoke();
        }
        break;
      }
      case 3: {
        // encryptDecryptPrivateKeysAction != null
        if (EncryptDecryptPrivateKeysAction != null) {
          EncryptDecryptPrivateKeysAction.invoke();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): joinNetworkAction
      flag 1 (0x2L): encryptDecryptPrivateKeysAction
      flag 2 (0x4L): generateConfigAction
      flag 3 (0x8L): null
    flag mapping end*/
}
