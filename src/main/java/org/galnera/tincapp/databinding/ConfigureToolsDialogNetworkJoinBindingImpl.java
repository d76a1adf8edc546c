/*
 * Concrete binding for the network-join dialog. The three EditText fields are found by ID in slots
 * 2 to 4 of the mapped array, and the root LinearLayout and an ImageButton fill slots 0 and 1.
 * setScanAction stores the callback and marks flag 0x1, but executeBindings acts only on flag 0x2
 * from invalidateAll, where it attaches one click listener to the ImageButton. A click invokes
 * whichever scanAction is current at that moment.
 */
package org.galnera.tincapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;

import org.galnera.tincapp.R;

public class ConfigureToolsDialogNetworkJoinBindingImpl extends ConfigureToolsDialogNetworkJoinBinding implements org.galnera.tincapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view that has an ID to its slot in the bindings array; the private constructor
    // reads these slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.net_name, 2);
    sViewsWithIds.put(R.id.invitation_url, 3);
    sViewsWithIds.put(R.id.join_passphrase, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageButton mboundView1;
  // listeners
  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback6;

  public ConfigureToolsDialogNetworkJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 and 1 hold the root and the ImageButton, and 2 to 4 hold the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ConfigureToolsDialogNetworkJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The super constructor takes invitationUrl, joinPassphrase, netName, so the slots are passed
    // in the order 3, 4, 2, not ascending.
    super(bindingComponent, root, 0, (android.widget.EditText) bindings[3], (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 12 selects scanAction and any other id returns false. A value that is not a
    // Function0 throws ClassCastException.
    if (12 == variableId) {
      setScanAction((Function0) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScanAction(@Nullable Function0 ScanAction) {
    this.mScanAction = ScanAction;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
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
      // Flags are read and zeroed together under the lock, so a bit set by a concurrent setter
      // survives to the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback6);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // scanAction
    Function0 ScanAction = mScanAction;
    // scanAction != null
    boolean ScanActionJavaLangObjectNull = false;



    // The local copy keeps the null check and the invoke on the same reference even if
    // setScanAction runs on another thread in between.
    ScanActionJavaLangObjectNull = (ScanAction) != (null);
    if (ScanActionJavaLangObjectNull) {





      ScanAction.invoke();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): scanAction
      flag 1 (0x2L): null
    flag mapping end*/
}
