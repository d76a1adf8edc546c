/*
 * View binding for the configure_tools_dialog_encrypt_decrypt_keys layout, giving typed access to
 * three EditText fields: current passphrase, network name and new passphrase. inflate creates the
 * view tree and passes it to bind. bind looks up each field by ID under the root and throws
 * NullPointerException naming the first ID not found.
 */
package org.galnera.tincapp.databinding;

import androidx.viewbinding.ViewBindings;

import org.galnera.tincapp.R;

public final class ConfigureToolsDialogEncryptDecryptKeysBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText encDecCurrentPassphrase;

  @androidx.annotation.NonNull
  public final android.widget.EditText encDecNetName;

  @androidx.annotation.NonNull
  public final android.widget.EditText encDecNewPassphrase;

  private ConfigureToolsDialogEncryptDecryptKeysBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText encDecCurrentPassphrase,
      @androidx.annotation.NonNull android.widget.EditText encDecNetName,
      @androidx.annotation.NonNull android.widget.EditText encDecNewPassphrase) {
    this.rootView = rootView;
    this.encDecCurrentPassphrase = encDecCurrentPassphrase;
    this.encDecNetName = encDecNetName;
    this.encDecNewPassphrase = encDecNewPassphrase;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogEncryptDecryptKeysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogEncryptDecryptKeysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params, while false keeps the view detached
    // until the optional addView below. A true attachToParent with a null parent throws.
    android.view.View root = inflater.inflate(R.layout.configure_tools_dialog_encrypt_decrypt_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ConfigureToolsDialogEncryptDecryptKeysBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view, reported when one is missing
    int id;
    // Lookups run in the order current passphrase, net name, new passphrase, and the first null
    // ends the block. So if net name and new passphrase are both missing, the error names net
    // name.
    missingId: {
      id = R.id.enc_dec_current_passphrase;
      android.widget.EditText encDecCurrentPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (encDecCurrentPassphrase == null) {
        break missingId;
      }

      id = R.id.enc_dec_net_name;
      android.widget.EditText encDecNetName = ViewBindings.findChildViewById(rootView, id);
      if (encDecNetName == null) {
        break missingId;
      }

      id = R.id.enc_dec_new_passphrase;
      android.widget.EditText encDecNewPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (encDecNewPassphrase == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ConfigureToolsDialogEncryptDecryptKeysBinding((android.widget.LinearLayout) rootView, encDecCurrentPassphrase,
          encDecNetName, encDecNewPassphrase);
    }
    // Turns the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
