/*
 * Wraps the base_activity layout, whose root view is itself the CoordinatorLayout, so getRoot and
 * baseActivityFrame return the same view. Callers either inflate the layout through an inflate
 * method, which ends in bind, or pass an existing root straight to bind.
 */
package org.galnera.tincapp.databinding;

import org.galnera.tincapp.R;

public final class BaseActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout baseActivityFrame;

  private BaseActivityBinding(@androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout baseActivityFrame) {
    this.rootView = rootView;
    this.baseActivityFrame = baseActivityFrame;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BaseActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BaseActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind works on the bare root, and attaches only in the step below. When
    // attachToParent is true, parent must be non-null or addView throws.
    android.view.View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BaseActivityBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    if (rootView == null) {
      throw new java.lang.NullPointerException("rootView");
    }

    // No child lookup happens here. The root itself is cast, which throws ClassCastException if
    // the layout root is not a CoordinatorLayout.
    androidx.coordinatorlayout.widget.CoordinatorLayout baseActivityFrame = (androidx.coordinatorlayout.widget.CoordinatorLayout) rootView;

    return new BaseActivityBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, baseActivityFrame);
  }
}
