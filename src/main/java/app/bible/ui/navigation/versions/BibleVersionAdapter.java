/*
 * Shows one row per Bible version with its title, code and a status: progress while loading, a
 * download icon when not on the device, a loaded icon otherwise. onCreateViewHolder checks that
 * each required view exists in the row layout before wrapping it in a binding, and each ViewHolder
 * attaches click listeners to the row and to the download icon. The fields are set from outside
 * and the adapter calls no notify method itself, so whoever changes versions or
 * selectedVersionCode must notify it to redraw.
 */
package app.bible.ui.navigation.versions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListItemProgressBinding;

import ralleno.esd.bag.R;
import ralleno.esd.ssplus.components.bible.ui.navigation.versions.BibleVersionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * A [RecyclerView.Adapter] to display a list of Bible Versions, and allow starting
 * download.
 */
public final class BibleVersionAdapter extends RecyclerView.Adapter
{
  /**
   * Starts empty, so getItemCount is 0 until a list is set.
   */
  public List<BibleVersionData> versions;
  /**
   * Null until the fragment assigns it.
   */
  public BibleVersionAdapter.VersionListener listener;
  /**
   * Rows whose code equals this are drawn selected; null marks no row unless a code is also null.
   */
  public String selectedVersionCode;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    ViewHolder holder = (ViewHolder) viewHolder;
    Intrinsics.checkNotNullParameter(holder, "holder");
    // position must be below versions.size(), which getItemCount reports.
    BibleVersionData versionData = this.versions.get(position);
    Intrinsics.checkNotNullParameter(versionData, "versionData");
    holder.binding.statusText.setText(versionData.getTitle());
    holder.binding.titleText.setText(versionData.getCode());
    // Loading is checked first, so an entry that is loading shows only progress even if it also
    // reports loaded. Not loaded shows just the right icon (download). Loaded shows just the left
    // icon.
    if (versionData.isLoading())
    {
      holder.binding.progressBar.setVisibility(View.VISIBLE);
      holder.binding.progressBar.setProgress(versionData.getProgress());
      holder.binding.leftIcon.setVisibility(View.GONE);
      holder.binding.rightIcon.setVisibility(View.GONE);
    }
    else if (!versionData.isLoaded())
    {
      holder.binding.progressBar.setVisibility(View.GONE);
      holder.binding.leftIcon.setVisibility(View.GONE);
      holder.binding.rightIcon.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.binding.progressBar.setVisibility(View.GONE);
      holder.binding.leftIcon.setVisibility(View.VISIBLE);
      holder.binding.rightIcon.setVisibility(View.GONE);
    }

    holder.itemView.setSelected(
      Intrinsics.areEqual(this.versions.get(holder.getAdapterPosition()).getCode(), this.selectedVersionCode));
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bible_version, parent, false);
    // missingId tracks the id being looked up, so the exception names the first absent view; if
    // the loaded icon is missing the message names bible_version_loaded_iv.
    int missingId = R.id.bible_version_code_tv;
    TextView codeText = (TextView) view.findViewById(R.id.bible_version_code_tv);
    if (codeText != null)
    {
      missingId = R.id.bible_version_loaded_iv;
      ImageView loadedIcon = (ImageView) view.findViewById(R.id.bible_version_loaded_iv);
      if (loadedIcon != null)
      {
        missingId = R.id.bible_version_not_loaded_iv;
        ImageView notLoadedIcon = (ImageView) view.findViewById(R.id.bible_version_not_loaded_iv);
        if (notLoadedIcon != null)
        {
          missingId = R.id.bible_version_progress_bar;
          ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.bible_version_progress_bar);
          if (progressBar != null)
          {
            missingId = R.id.bible_version_title_tv;
            TextView titleText = (TextView) view.findViewById(R.id.bible_version_title_tv);
            if (titleText != null)
            {
              ListItemProgressBinding binding = new ListItemProgressBinding(
                (LinearLayout) view,
                codeText,
                loadedIcon,
                notLoadedIcon,
                progressBar,
                titleText);
              return new ViewHolder(binding);
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override public int getItemCount()
  {
    return this.versions.size();
  }

  public BibleVersionAdapter()
  {
    super();
    this.versions = (List) kotlin.collections.CollectionsKt.emptyList();
  }

  public interface VersionListener
  {
    // when the user picks a version from the list
    void onVersionSelected(String versionCode);

    // when the user asks to download a version
    void onDownloadRequested(String versionCode);
  }

  public final class ViewHolder extends RecyclerView.ViewHolder
  {
    public final ListItemProgressBinding binding;

    public ViewHolder(ListItemProgressBinding binding)
    {
      // The binding's root layout becomes itemView, which gets the row click listener below.
      super(binding.rootLayout);
      this.binding = binding;

      this.binding.rightIcon.setOnClickListener(new DownloadClickListener(this, BibleVersionAdapter.this));
      this.itemView.setOnClickListener(new VersionClickListener(this, BibleVersionAdapter.this));
    }
  }
}
