/*
 * Passes a chosen version code from the versions dialog to other screens of the same activity: the
 * fragment sets versionEvent, and versionEvents is that same object typed as LiveData.
 */
package app.bible.ui.navigation.versions;

import androidx.lifecycle.LiveData;

import app.i18n.SingleLiveEvent;

import androidx.lifecycle.ViewModel;

public final class DownloadVersionsSharedViewModel extends ViewModel
{
  public final SingleLiveEvent<String> versionEvent;
  public final LiveData<String> versionEvents;

  public DownloadVersionsSharedViewModel()
  {
    SingleLiveEvent<String> event = new SingleLiveEvent<>();
    this.versionEvent = event;
    this.versionEvents = event;
  }
}
