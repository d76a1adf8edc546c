/*
 * The text fields of the configure dialogs. The keyboard's done action runs onDone when it is set.
 */
package org.galnera.tincapp.ui.netlist.configure

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import org.galnera.tincapp.R

/** The action when the condition holds, else none. */
fun Boolean.then(action: () -> Unit): (() -> Unit)? = if (this) action else null

/**
 * The network name field; with a null onDone the keyboard's done key calls nothing here.
 */
@Composable
fun NetworkField(value: String, onValueChange: (String) -> Unit, onDone: (() -> Unit)?) =
    ConfigureField(value, onValueChange, R.string.configure_tools_network_name, onDone)

/**
 * The node address field, with the plain text keyboard.
 */
@Composable
fun AddressField(value: String, onValueChange: (String) -> Unit, onDone: (() -> Unit)?) =
    ConfigureField(value, onValueChange, R.string.configure_tools_node_address, onDone)

/**
 * The invitation URL field; the Uri keyboard type asks for a keyboard suited to addresses, and
 * suffix is placed as the trailing icon.
 */
@Composable
fun DiscoveryUrlField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: (() -> Unit)?,
    suffix: @Composable () -> Unit,
) = ConfigureField(value, onValueChange, R.string.configure_tools_invitation_url, onDone, KeyboardType.Uri, trailing = suffix)

/**
 * Input is masked with dots; isError and supportingText let the caller mark a rejected password
 * with a message below the field. onDone comes last with no default, so callers pass it by name.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    supportingText: (@Composable () -> Unit)? = null,
    onDone: (() -> Unit)?,
) = ConfigureField(
    value, onValueChange, R.string.configure_tools_password, onDone, KeyboardType.Password,
    PasswordVisualTransformation(), isError, supportingText,
)

/**
 * desc becomes the icon's content description, which screen readers announce for the button.
 */
@Composable
fun ClickableIcon(icon: ImageVector, desc: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(icon, contentDescription = desc)
    }
}

/**
 * Every configure field is single-line with a Done action on the keyboard, and its label comes
 * from the given string resource.
 */
@Composable
private fun ConfigureField(
    value: String,
    onValueChange: (String) -> Unit,
    labelResId: Int,
    onDone: (() -> Unit)?,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    supportingText: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(labelResId)) },
        singleLine = true,
        isError = isError,
        supportingText = supportingText,
        trailingIcon = trailing,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
    )
}
