/*
 * View binding for the dialog_decrypt_keys layout, exposing its single passphrase EditText.
 * inflate builds the tree detached and passes it to bind. bind requires the passphrase view under
 * the root and otherwise throws NullPointerException naming its resource.
 */
package org.galnera.tincapp.databinding;

import androidx.viewbinding.ViewBindings;

import org.galnera.tincapp.R;

public final class DialogDecryptKeysBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText passphrase;

  private DialogDecryptKeysBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText passphrase) {
    this.rootView = rootView;
    this.passphrase = passphrase;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogDecryptKeysBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate is offered. A true attachToParent with a null parent makes
    // the addView below throw.
    android.view.View root = inflater.inflate(R.layout.dialog_decrypt_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogDecryptKeysBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Holds the ID being looked up so the failure path after the labelled block can report it.
    int id;
    missingId: {
      id = R.id.passphrase;
      android.widget.EditText passphrase = ViewBindings.findChildViewById(rootView, id);
      if (passphrase == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogDecryptKeysBinding((android.widget.LinearLayout) rootView, passphrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
