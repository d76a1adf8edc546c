/*
 * Gives typed access to the status_activity layout, whose root is itself the ViewPager, so the
 * binding holds one view under two names. inflate creates the layout without attaching it and adds
 * it to the parent if asked. bind then casts the root to ViewPager.
 */
package org.galnera.tincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import org.galnera.tincapp.R;

public final class StatusActivityBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager statusActivityPager;

  private StatusActivityBinding(@NonNull ViewPager rootView) {
    this.rootView = rootView;
    // Pager and root are the same object; nothing is looked up among children.
    this.statusActivityPager = rootView;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusActivityBinding bind(@NonNull View rootView) {
    // The null check stands in for the child lookups other bindings use to fail early. A root that
    // is not a ViewPager fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatusActivityBinding((ViewPager) rootView);
  }
}
