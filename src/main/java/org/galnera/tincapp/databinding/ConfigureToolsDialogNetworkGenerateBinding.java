/*
 * View binding for the configure_tools_dialog_network_generate layout, exposing three EditText
 * fields for a new network name, node name and passphrase. inflate builds the tree and hands it to
 * bind. bind checks that each field exists under the root before creating the binding, and
 * otherwise throws NullPointerException with the resource name of the first field not found.
 */
package org.galnera.tincapp.databinding;

import androidx.viewbinding.ViewBindings;

import org.galnera.tincapp.R;

public final class ConfigureToolsDialogNetworkGenerateBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText newNetName;

  @androidx.annotation.NonNull
  public final android.widget.EditText newNodeName;

  @androidx.annotation.NonNull
  public final android.widget.EditText newPassphrase;

  private ConfigureToolsDialogNetworkGenerateBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText newNetName,
      @androidx.annotation.NonNull android.widget.EditText newNodeName,
      @androidx.annotation.NonNull android.widget.EditText newPassphrase) {
    this.rootView = rootView;
    this.newNetName = newNetName;
    this.newNodeName = newNodeName;
    this.newPassphrase = newPassphrase;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogNetworkGenerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogNetworkGenerateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root. The addView below attaches it only on
    // request and needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.configure_tools_dialog_network_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogNetworkGenerateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view, reported when one is missing
    int id;
    // Checks run net name, node name, passphrase, and each null lookup leaves the block with id on
    // that view. So with node name and passphrase both missing, the error names node name.
    missingId: {
      id = R.id.new_net_name;
      android.widget.EditText newNetName = ViewBindings.findChildViewById(rootView, id);
      if (newNetName == null) {
        break missingId;
      }

      id = R.id.new_node_name;
      android.widget.EditText newNodeName = ViewBindings.findChildViewById(rootView, id);
      if (newNodeName == null) {
        break missingId;
      }

      id = R.id.new_passphrase;
      android.widget.EditText newPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (newPassphrase == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null. The root must be a LinearLayout or
      // the cast throws.
      return new ConfigureToolsDialogNetworkGenerateBinding((android.widget.LinearLayout) rootView, newNetName,
          newNodeName, newPassphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
