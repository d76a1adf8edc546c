/*
 * Gives typed access to the start_network_list layout: a ListView of networks, a placeholder
 * container with its text, and the root LinearLayout exposed again as the wrapper. inflate creates
 * the layout without attaching it, adds it to the parent if asked, and passes it to bind. bind
 * looks up the three children by ID in a fixed order and stops at the first one missing. There is
 * no single-argument inflate, so callers always supply a parent, which may be null, and the attach
 * flag.
 */
package org.galnera.tincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.galnera.tincapp.R;

/**
 * Fields and root are fixed at construction, and the only way to create an instance is through
 * bind.
 */
public final class StartNetworkListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView startNetworkList;

    @NonNull
    public final LinearLayout startNetworkListPlaceholder;

    @NonNull
    public final TextView startNetworkListPlaceholderText;

    @NonNull
    public final LinearLayout startNetworkListWrapper;

    private StartNetworkListBinding(
        @NonNull LinearLayout rootView,
            @NonNull ListView startNetworkList,
            @NonNull LinearLayout startNetworkListPlaceholder,
        @NonNull TextView startNetworkListPlaceholderText,
        @NonNull LinearLayout startNetworkListWrapper
    ) {
        this.rootView = rootView;
        this.startNetworkList = startNetworkList;
        this.startNetworkListPlaceholder = startNetworkListPlaceholder;
        this.startNetworkListPlaceholderText = startNetworkListPlaceholderText;
        this.startNetworkListWrapper = startNetworkListWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartNetworkListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. Passing false to the inflater keeps the returned view as the layout root.
        View root = inflater.inflate(R.layout.start_network_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartNetworkListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still set to the ID that
        // was not found, so the exception after the block names exactly that view.
        missingId: {
            id = R.id.start_network_list;
            ListView startNetworkList = ViewBindings.findChildViewById(rootView, id);
            if (startNetworkList == null) {
                break missingId;
            }

            // Reached only when the list was found; each later lookup first overwrites id so the
            // message stays accurate.
            id = R.id.start_network_list_placeholder;
            LinearLayout startNetworkListPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (startNetworkListPlaceholder == null) {
                break missingId;
            }

            id = R.id.start_network_list_placeholder_text;
            TextView startNetworkListPlaceholderText = ViewBindings.findChildViewById(rootView, id);
            if (startNetworkListPlaceholderText == null) {
                break missingId;
            }

            // The wrapper is the root itself, so bind requires the root to be a LinearLayout or a
            // ClassCastException follows.
            LinearLayout startNetworkListWrapper = (LinearLayout) rootView;

            return new StartNetworkListBinding((LinearLayout) rootView, startNetworkList, startNetworkListPlaceholder, startNetworkListPlaceholderText, startNetworkListWrapper);
        }
        // Example: if the list and placeholder are found but the placeholder text is not, id holds
        // R.id.start_network_list_placeholder_text and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }
}
