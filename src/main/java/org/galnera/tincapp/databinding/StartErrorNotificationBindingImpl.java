/*
 * Binds an AppNotificationManager.ErrorNotification and three click actions to the six views of
 * the start_error_notification layout. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step. It then
 * writes the notification's title and message into two text views and turns its other fields into
 * the visibility of the root and three clickable rows. Click listeners are attached only on a full
 * invalidation, and each click reads its action field at that moment, so changing an action never
 * has to touch a view.
 */
package org.galnera.tincapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.galnera.tincapp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener objects made in the
 * constructor, tagged with ids 1 to 3, all route clicks into _internalCallbackOnClick.
 */
public class StartErrorNotificationBindingImpl extends StartErrorNotificationBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no included layouts and no views bound only by ID, so mapBindings gathers just the
    // bound views.
    sViewsWithIds = null;
  }
  // dirty flag
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * mboundView1 and mboundView2 show the title and message. mboundView3, mboundView4 and
   * mboundView5 are the manual, configuration directory and log rows, whose visibility follows the
   * notification.
   */
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final LinearLayout mboundView5;
  // listeners
  private final View.OnClickListener mCallback9;
  /**
   * mCallback7 (id 1) serves mboundView3 and the manual action. mCallback8 (id 2) serves
   * mboundView4 and the configuration directory action. mCallback9 (id 3) serves mboundView5 and
   * the log directory action.
   */
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;

  public StartErrorNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the six bound views in an array indexed 0 to 5, in the order the fields
    // below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StartErrorNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable fields are tracked, which is why
    // onFieldChange returns false for every id.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each view's tag is cleared once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new OnClickListener(this, 3);
    mCallback7 = new OnClickListener(this, 1);
    mCallback8 = new OnClickListener(this, 2);
    // Sets the invalidate-all bit so the first executeBindings fills the text, sets every
    // visibility and attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, keeping only 0x10, which executeBindings treats as covering
        // every value. Bit map: 0x1 openConfigDirAction, 0x2 openLogDirAction, 0x4
        // errorNotification, 0x8 openManualAction, 0x10 invalidate all.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including those from the action setters, which change no
        // view.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 8, 10, 2 and 11 select the configuration directory action, the log directory action, the
    // error notification and the manual action, in that order. Any other id stores nothing and
    // returns false. A value of the wrong type fails the cast with ClassCastException.
    if (8 == variableId) {
      setOpenConfigDirAction((Function0<Unit>) variable);
    }
    else if (10 == variableId) {
      setOpenLogDirAction((Function0<Unit>) variable);
    }
    else if (2 == variableId) {
      setErrorNotification((org.galnera.tincapp.context.AppNotificationManager.ErrorNotification) variable);
    }
    else if (11 == variableId) {
      setOpenManualAction((Function0<Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOpenConfigDirAction(@Nullable Function0<Unit> OpenConfigDirAction) {
    this.mOpenConfigDirAction = OpenConfigDirAction;
    synchronized(this) {
        // The lock keeps this OR from interleaving with executeBindings, which reads and clears
        // the flags under the same lock.
        mDirtyFlags |= 0x1L;
    }
    // Reports the change under id 8, the same id setVariable uses for this action.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setOpenLogDirAction(@Nullable Function0<Unit> OpenLogDirAction) {
    this.mOpenLogDirAction = OpenLogDirAction;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setErrorNotification(@Nullable org.galnera.tincapp.context.AppNotificationManager.ErrorNotification ErrorNotification) {
    this.mErrorNotification = ErrorNotification;
    synchronized(this) {
        // 0x4 is the bit executeBindings checks, together with 0x10, to recompute every view that
        // depends on the notification.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setOpenManualAction(@Nullable Function0<Unit> OpenManualAction) {
    this.mOpenManualAction = OpenManualAction;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Because the flags are cleared here, a setter that runs during this pass sets its bit
        // again and causes another rebind instead of being lost.
        mDirtyFlags = 0;
    }
    java.lang.String errorNotificationConfigDir = null;
    // The field is copied once, so every read below uses the same notification.
    org.galnera.tincapp.context.AppNotificationManager.ErrorNotification errorNotification = mErrorNotification;
    java.lang.String errorNotificationTitle = null;
    int errorNotificationConfigDirNullViewGONEViewVISIBLE = 0;
    java.lang.String errorNotificationMessage = null;
    boolean errorNotificationProposeLogs = false;
    int errorNotificationProposeLogsViewVISIBLEViewGONE = 0;
    java.lang.String errorNotificationManualLink = null;
    int errorNotificationManualLinkNullViewGONEViewVISIBLE = 0;
    int errorNotificationNullViewGONEViewVISIBLE = 0;

    // 0x14 is errorNotification (0x4) or invalidate all (0x10). Changes to the action bits alone
    // skip all view work.
    if ((dirtyFlags & 0x14L) != 0) {

            // With a null notification, the strings stay null and proposeLogs stays false. The
            // title and message are cleared, every row is hidden, and so is the root.
            if (errorNotification != null) {
                // read errorNotification.ConfigDir
                errorNotificationConfigDir = errorNotification.getConfigDir();
                // read errorNotification.title
                errorNotificationTitle = errorNotification.getTitle();
                // read errorNotification.message
                errorNotificationMessage = errorNotification.getMessage();
                // read errorNotification.ManualLink
                errorNotificationManualLink = errorNotification.getManualLink();
                // read errorNotification.ProposeLogs
                errorNotificationProposeLogs = errorNotification.getProposeLogs();
            }
        if((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= errorNotificationProposeLogs ? 0x40L : 0x20L;
        }
            // read errorNotification == null
            boolean errorNotificationNull = (errorNotification) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= errorNotificationNull ? 0x100L : 0x80L;
            }
            // read errorNotification.ConfigDir == null
            boolean errorNotificationConfigDirNull = (errorNotificationConfigDir) == (null);
        if((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= errorNotificationConfigDirNull ? 0x1000L : 0x800L;
        }
            // read errorNotification.ManualLink == null
            boolean errorNotificationManualLinkNull = (errorNotificationManualLink) == (null);
        if((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= errorNotificationManualLinkNull ? 0x400L : 0x200L;
        }
        // read errorNotificationConfigDir == null ? View.GONE : View.VISIBLE
        errorNotificationConfigDirNullViewGONEViewVISIBLE = ((errorNotificationConfigDirNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read errorNotification.ProposeLogs ? View.VISIBLE : View.GONE
        errorNotificationProposeLogsViewVISIBLEViewGONE = ((errorNotificationProposeLogs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read errorNotification == null ? View.GONE : View.VISIBLE
        errorNotificationNullViewGONEViewVISIBLE = ((errorNotificationNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read errorNotificationManualLink == null ? View.GONE : View.VISIBLE
        errorNotificationManualLinkNullViewGONEViewVISIBLE = ((errorNotificationManualLinkNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Worked example: manualLink set, configDir null and proposeLogs false give the root
      // VISIBLE, mboundView3 VISIBLE, mboundView4 GONE and mboundView5 GONE.
      this.mboundView0.setVisibility(errorNotificationNullViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView1, errorNotificationTitle);
      TextViewBindingAdapter.setText(this.mboundView2, errorNotificationMessage);
      this.mboundView3.setVisibility(errorNotificationManualLinkNullViewGONEViewVISIBLE);
      this.mboundView4.setVisibility(errorNotificationConfigDirNullViewGONEViewVISIBLE);
      this.mboundView5.setVisibility(errorNotificationProposeLogsViewVISIBLEViewGONE);
    }
    // Listeners are set only when the invalidate-all bit is present, that is, from the constructor
    // or an explicit invalidateAll. They never need replacing, because each one reads its action
    // field at click time.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView3.setOnClickListener(mCallback7);
      this.mboundView4.setOnClickListener(mCallback8);
      this.mboundView5.setOnClickListener(mCallback9);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to the OnClickListener in the constructor. Ids other than 1 to 3 do
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // openManualAction != null
        boolean openManualActionJavaLangObjectNull = false;
        // openManualAction
        kotlin.jvm.functions.Function0<kotlin.Unit> openManualAction = mOpenManualAction;



        // The manual action is read into a local before the null check, so the call uses exactly
        // the value that was checked. A click with no action set is ignored.
        openManualActionJavaLangObjectNull = (openManualAction) != (null);
        if (openManualActionJavaLangObjectNull) {


                openManualAction.invoke();

        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // openConfigDirAction != null
        boolean openConfigDirActionJavaLangObjectNull = false;
        // openConfigDirAction
        kotlin.jvm.functions.Function0<kotlin.Unit> openConfigDirAction = mOpenConfigDirAction;



        // The same pattern for the configuration directory action, reached from mboundView4, which
        // is shown only when configDir is non-null.
        openConfigDirActionJavaLangObjectNull = (openConfigDirAction) != (null);
        if (openConfigDirActionJavaLangObjectNull) {


                openConfigDirAction.invoke();

        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // openLogDirAction
        kotlin.jvm.functions.Function0<kotlin.Unit> openLogDirAction = mOpenLogDirAction;
        // openLogDirAction != null
        boolean openLogDirActionJavaLangObjectNull = false;



        // The same pattern for the log directory action, reached from mboundView5, which is shown
        // only when proposeLogs is true.
        openLogDirActionJavaLangObjectNull = (openLogDirAction) != (null);
        if (openLogDirActionJavaLangObjectNull) {


                openLogDirAction.invoke();

        }
        break;
      }
    }
  }
}
