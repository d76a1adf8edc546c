/*
 * Gives typed access to the views of the start_activity layout. The inflate overloads inflate the
 * layout without attaching it, add it to the parent if asked, and then pass the root to bind. bind
 * finds the warning text by ID and reuses the root itself as the wrapper LinearLayout, so no
 * separate lookup is needed for it. If the text view is absent, bind throws a NullPointerException
 * that names the missing resource.
 */
package org.galnera.tincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.galnera.tincapp.R;

public final class StartActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startNetworkListWarningText;

  @NonNull
  public final LinearLayout startNetworkListWrapper;

  private StartActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startNetworkListWarningText,
      @NonNull LinearLayout startNetworkListWrapper) {
    this.rootView = rootView;
    this.startNetworkListWarningText = startNetworkListWarningText;
    this.startNetworkListWrapper = startNetworkListWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent. When attachToParent is true, parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_network_list_warning_text;
      TextView startNetworkListWarningText = ViewBindings.findChildViewById(rootView, id);
      if (startNetworkListWarningText == null) {
        break missingId;
      }

      // The wrapper is the same object as the root, so bind throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout startNetworkListWrapper = (LinearLayout) rootView;

      return new StartActivityBinding((LinearLayout) rootView, startNetworkListWarningText,
          startNetworkListWrapper);
    }
    // Reached only through the break, with id still holding the lookup that failed.
    // getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
