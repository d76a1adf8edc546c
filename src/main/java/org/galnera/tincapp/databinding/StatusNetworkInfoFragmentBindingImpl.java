/*
 * Fills the status_network_info_fragment layout from a VpnInterfaceConfiguration. Six lists
 * (addresses, routes, DNS servers, search domains, allowed applications and disallowed
 * applications) are turned into text through a VpnInterfaceConfigurationFormatter. The two
 * application sections are hidden when their list is empty, and the bypass flag is shown as a yes
 * or no string resource. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views that depend on
 * what changed. The list text needs both formatter and configuration, while the visibility and the
 * bypass text depend on the configuration alone.
 */
package org.galnera.tincapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.galnera.tincapp.R;
import org.galnera.tincapp.activities.status.networkinfo.VpnInterfaceConfigurationFormatter;

/**
 * Has no click listeners and no observable fields, so views change only through the two setters or
 * invalidateAll.
 */
public class StatusNetworkInfoFragmentBindingImpl extends StatusNetworkInfoFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no included layouts or views bound only by ID, so mapBindings gathers just the
    // bound views.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ScrollView mboundView0;
  /**
   * mboundView1 to mboundView4 show addresses, routes, DNS servers and search domains. mboundView6
   * and mboundView8 show allowed and disallowed applications inside the sections mboundView5 and
   * mboundView7. mboundView9 shows the bypass yes or no text.
   */
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final LinearLayout mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final LinearLayout mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;

  public StatusNetworkInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns ten views indexed 0 to 9, matching the fields below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private StatusNetworkInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means nothing observable is tracked, so onFieldChange returns
    // false for every id.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first executeBindings fills every text view, visibility
    // and the bypass string.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit map: 0x1 listFormatter, 0x2 vpnInterfaceConfiguration, 0x4 invalidate all. The
        // assignment replaces any other bits, since 0x4 already implies them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one left by a setter during a running pass, reports pending work.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 sets the formatter and id 14 the configuration. Other ids store nothing and return
    // false. A value of the wrong type fails the cast with ClassCastException.
    if (5 == variableId) {
      setListFormatter((org.galnera.tincapp.activities.status.networkinfo.VpnInterfaceConfigurationFormatter) variable);
    }
    else if (14 == variableId) {
      setVpnInterfaceConfiguration((org.galnera.tincapp.data.VpnInterfaceConfiguration) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListFormatter(@Nullable VpnInterfaceConfigurationFormatter ListFormatter) {
    this.mListFormatter = ListFormatter;
    synchronized(this) {
        // Locked so this OR cannot interleave with executeBindings reading and clearing the flags.
        mDirtyFlags |= 0x1L;
    }
    // Reports the change under id 5, matching setVariable.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setVpnInterfaceConfiguration(@Nullable org.galnera.tincapp.data.VpnInterfaceConfiguration VpnInterfaceConfiguration) {
    this.mVpnInterfaceConfiguration = VpnInterfaceConfiguration;
    synchronized(this) {
        // Bit 0x2 drives both the list text and the visibility and bypass updates.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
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
        // Reading and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass.
        mDirtyFlags = 0;
    }
    java.lang.String networkInfoAllowBypassResourcesGetStringValueNoValueYesString = null;
    // Both fields are copied to locals once, so the whole pass works from one consistent formatter
    // and configuration.
    org.galnera.tincapp.activities.status.networkinfo.VpnInterfaceConfigurationFormatter listFormatter = mListFormatter;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetSearchDomains = null;
    int networkInfoAllowBypassMBoolean1M = 0;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetDnsServers = null;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetRoutes = null;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetAddresses = null;
    org.galnera.tincapp.data.VpnInterfaceConfiguration vpnInterfaceConfiguration = mVpnInterfaceConfiguration;
    java.util.List vpnInterfaceConfigurationGetSearchDomains = null;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetAllowedApplications = null;
    java.util.List vpnInterfaceConfigurationGetDnsServers = null;
    boolean allowedApplicationsEmpty = false;
    int allowedApplicationsEmptyViewGONEViewVISIBLE = 0;
    java.lang.String formatterFormatListVpnInterfaceConfigurationGetDisallowedApplications = null;
    java.util.List vpnInterfaceConfigurationGetDisallowedApplications = null;
    int disallowedApplicationsEmptyViewGONEViewVISIBLE = 0;
    java.util.List vpnInterfaceConfigurationGetAddresses = null;
    boolean networkInfoAllowBypassM = false;
    java.util.List vpnInterfaceConfigurationGetRoutes = null;
    java.util.List vpnInterfaceConfigurationGetAllowedApplications = null;
    boolean disallowedApplicationsEmpty = false;

    // 0x7 means any change. With a null configuration, all six lists stay null and reach the
    // formatter as null.
    if ((dirtyFlags & 0x7L) != 0) {


            // All six lists are read here, even on a formatter-only change, because the formatting
            // below needs them.
            if (vpnInterfaceConfiguration != null) {
                // read vpnInterfaceConfiguration.SearchDomains
                vpnInterfaceConfigurationGetSearchDomains = vpnInterfaceConfiguration.getSearchDomains();
                // read vpnInterfaceConfiguration.AllowedApplications
                vpnInterfaceConfigurationGetAllowedApplications = vpnInterfaceConfiguration.getAllowedApplications();
                // read vpnInterfaceConfiguration.DnsServers
                vpnInterfaceConfigurationGetDnsServers = vpnInterfaceConfiguration.getDnsServers();
                // read vpnInterfaceConfiguration.Routes
                vpnInterfaceConfigurationGetRoutes = vpnInterfaceConfiguration.getRoutes();
                // read vpnInterfaceConfiguration.DisallowedApplications
                vpnInterfaceConfigurationGetDisallowedApplications = vpnInterfaceConfiguration.getDisallowedApplications();
                // read vpnInterfaceConfiguration.Addresses
                vpnInterfaceConfigurationGetAddresses = vpnInterfaceConfiguration.getAddresses();
            }
        // 0x6 (configuration or invalidate all) gates the work that does not use the formatter, so
        // a formatter change alone skips it.
        if((dirtyFlags & 0x6L) != 0) {


                // Only a non-null empty list counts as empty; a null list leaves the flag false
                // and its section visible. Example: allowedApplications = [] hides mboundView5,
                // while allowedApplications = null shows it.
                if (vpnInterfaceConfigurationGetAllowedApplications != null) {
                    // read vpnInterfaceConfiguration.AllowedApplications.empty
                    allowedApplicationsEmpty = (vpnInterfaceConfigurationGetAllowedApplications).isEmpty();
                }
                if (vpnInterfaceConfigurationGetDisallowedApplications != null) {
                    // read vpnInterfaceConfiguration.DisallowedApplications.empty
                    disallowedApplicationsEmpty = (vpnInterfaceConfigurationGetDisallowedApplications).isEmpty();
                }
        }
        if((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= allowedApplicationsEmpty ? 0x10L : 0x8L;
        }
        if((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= disallowedApplicationsEmpty ? 0x40L : 0x20L;
        }
            // read vpnInterfaceConfiguration.AllowedApplications.empty ? View.GONE : View.VISIBLE
            allowedApplicationsEmptyViewGONEViewVISIBLE = ((allowedApplicationsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read vpnInterfaceConfiguration.DisallowedApplications.empty ? View.GONE : View.VISIBLE
            disallowedApplicationsEmptyViewGONEViewVISIBLE = ((disallowedApplicationsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


        // With no formatter, every formatted string stays null, so all six list text views are set
        // to null below.
        if (listFormatter != null) {


            // read formatter.formatList(vpnInterfaceConfiguration.getAllowedApplications())
            formatterFormatListVpnInterfaceConfigurationGetAllowedApplications = listFormatter.formatList(vpnInterfaceConfigurationGetAllowedApplications);
            // read formatter.formatList(vpnInterfaceConfiguration.getRoutes())
            formatterFormatListVpnInterfaceConfigurationGetRoutes = listFormatter.formatList(vpnInterfaceConfigurationGetRoutes);
            // read formatter.formatList(vpnInterfaceConfiguration.getSearchDomains())
            formatterFormatListVpnInterfaceConfigurationGetSearchDomains = listFormatter.formatList(vpnInterfaceConfigurationGetSearchDomains);
            // read formatter.formatList(vpnInterfaceConfiguration.getAddresses())
            formatterFormatListVpnInterfaceConfigurationGetAddresses = listFormatter.formatList(vpnInterfaceConfigurationGetAddresses);
            // read formatter.formatList(vpnInterfaceConfiguration.getDisallowedApplications())
            formatterFormatListVpnInterfaceConfigurationGetDisallowedApplications = listFormatter.formatList(vpnInterfaceConfigurationGetDisallowedApplications);
            // read formatter.formatList(vpnInterfaceConfiguration.getDnsServers())
            formatterFormatListVpnInterfaceConfigurationGetDnsServers = listFormatter.formatList(vpnInterfaceConfigurationGetDnsServers);
        }
        if((dirtyFlags & 0x6L) != 0) {
            // A null configuration leaves AllowBypass false, so the no string is shown. Example:
            // AllowBypass true selects R.string.status_network_info_value_yes, which is resolved
            // through mboundView9's resources into the text for that view.
            if (vpnInterfaceConfiguration != null) {
                // read vpnInterfaceConfiguration.AllowBypass
                networkInfoAllowBypassM = vpnInterfaceConfiguration.getAllowBypass();
            }
            dirtyFlags |= networkInfoAllowBypassM ? 0x100L : 0x80L;


            // read vpnInterfaceConfiguration.AllowBypass ? R.string.status_network_info_value_yes : R.string.status_network_info_value_no
            networkInfoAllowBypassMBoolean1M = ((networkInfoAllowBypassM) ? (R.string.status_network_info_value_yes) : (R.string.status_network_info_value_no));


            // read mboundView9.getResources().getString(...)
            networkInfoAllowBypassResourcesGetStringValueNoValueYesString = mboundView9.getResources().getString(networkInfoAllowBypassMBoolean1M);
        }
    }
    // The list text is rewritten on any change, because each value depends on both the formatter
    // and the configuration.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, formatterFormatListVpnInterfaceConfigurationGetAddresses);
      TextViewBindingAdapter.setText(this.mboundView2, formatterFormatListVpnInterfaceConfigurationGetRoutes);
      TextViewBindingAdapter.setText(this.mboundView3, formatterFormatListVpnInterfaceConfigurationGetDnsServers);
      TextViewBindingAdapter.setText(this.mboundView4, formatterFormatListVpnInterfaceConfigurationGetSearchDomains);
      TextViewBindingAdapter.setText(this.mboundView6, formatterFormatListVpnInterfaceConfigurationGetAllowedApplications);
      TextViewBindingAdapter.setText(this.mboundView8, formatterFormatListVpnInterfaceConfigurationGetDisallowedApplications);
    }
    // Visibility and the bypass text are skipped when only the formatter changed, because they do
    // not read it. Example: calling only setListFormatter leaves dirtyFlags at 0x1, which fails
    // this 0x6 test.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView5.setVisibility(allowedApplicationsEmptyViewGONEViewVISIBLE);
      this.mboundView7.setVisibility(disallowedApplicationsEmptyViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView9, networkInfoAllowBypassResourcesGetStringValueNoValueYesString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listFormatter
      flag 1 (0x2L): vpnInterfaceConfiguration
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
