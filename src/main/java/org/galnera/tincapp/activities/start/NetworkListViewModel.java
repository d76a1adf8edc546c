/*
 * Keeps one NetworkListLiveData per view model, created on the first getNetworkList call and
 * returned again on every later call.
 */
package org.galnera.tincapp.activities.start;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetworkListViewModel extends ViewModel {
  private final Lazy<NetworkListLiveData> networkList;

  {
    networkList = LazyKt.lazy(() ->
        new NetworkListLiveData());
  }

  public final NetworkListLiveData getNetworkList() {
    return networkList.getValue();
  }
}
