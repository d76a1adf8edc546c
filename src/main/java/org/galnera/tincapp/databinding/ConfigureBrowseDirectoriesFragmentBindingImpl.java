/*
 * Concrete binding for the browse-directories layout. The root LinearLayout and two clickable
 * LinearLayouts are taken from the mapped view array, and each clickable row gets a click callback
 * tagged with a source id. Setting openDirectoryTree marks flag 0x1 and requests a rebind, but
 * executeBindings acts only on flag 0x2 from invalidateAll, where it attaches the listeners. On a
 * click, _internalCallbackOnClick reads the current callback and passes it "networks" or "logs",
 * depending on the row.
 */
package org.galnera.tincapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public class ConfigureBrowseDirectoriesFragmentBindingImpl extends ConfigureBrowseDirectoriesFragmentBinding implements org.galnera.tincapp.generated.callback.OnClickListener.Listener {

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
  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback5;

  @Nullable
  private final org.galnera.tincapp.generated.callback.OnClickListener mCallback4;

  public ConfigureBrowseDirectoriesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps 3 views into slots 0 to 2: the root and the two rows. sViewsWithIds is null, so no
    // views are found by ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ConfigureBrowseDirectoriesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 2);
    mCallback4 = new org.galnera.tincapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the initial all-ones value. Only flag 0x2 is tested in executeBindings, so this
      // first pass installs both listeners.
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
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 9 selects openDirectoryTree. Any other id returns false so the caller knows the
    // value was not taken. A value that is not a Function1 throws ClassCastException.
    if (9 == variableId) {
      setOpenDirectoryTree((Function1) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOpenDirectoryTree(@Nullable Function1 OpenDirectoryTree) {
    this.mOpenDirectoryTree = OpenDirectoryTree;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
      // Reads and clears the flags under the lock, so a bit set by a concurrent setter lands after
      // the clear and is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The callback is read at click time, so changing openDirectoryTree needs no listener update
    // and its bit 0x1 is not tested here.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView1.setOnClickListener(mCallback4);
      this.mboundView2.setOnClickListener(mCallback5);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // openDirectoryTree
    Function1 OpenDirectoryTree = mOpenDirectoryTree;
    // OpenDirectoryTree != null
    boolean OpenDirectoryTreeJavaLangObjectNull = false;



    // The callback was copied into a local once, so another thread cannot null it between this
    // check and invoke. With no callback set, the click is ignored.
    OpenDirectoryTreeJavaLangObjectNull = (OpenDirectoryTree) != (null);
    if (OpenDirectoryTreeJavaLangObjectNull) {




      switch(sourceId) {
        case 2: {
          OpenDirectoryTree.invoke("logs");
          break;
        }
        case 1: {
          OpenDirectoryTree.invoke("networks");
          break;
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): openDirectoryTree
      flag 1 (0x2L): null
    flag mapping end*/
}
