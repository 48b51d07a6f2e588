/*
 * Builds the app's media stack. A disk cache in the app cache folder is bounded by a seven-day
 * MaxAgeEvictor and indexed through an ExoDatabaseProvider. An HTTP source sends a custom user
 * agent and rewrites each URI through BaseUrls, and a cache-backed source reads stored bytes first
 * and writes fetched bytes back. A DownloadManager shares the same cache, database and HTTP
 * factory, so downloaded audio is what playback later finds in the cache. createMediaSource2 wraps
 * the cache-backed factory for progressive playback.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import app.network.BaseUrls;

import ralleno.esd.bag.R;

import java.time.Duration;

import java.io.File;

public final class MediaManager {
	public final CacheDataSource.Factory cacheDataSourceFactory;
	public final ExoDatabaseProvider databaseProvider;
	public final SimpleCache cache;
	public final DataSource.Factory httpFactory;

	public static volatile MediaManager instance;

	public final DownloadManager downloadManager;

	/**
	 * Initialisation of all media lib thing
	 *
	 * @param context The context for building objects
	 */
	public MediaManager(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		databaseProvider = new ExoDatabaseProvider(context);
		File cacheDir = context.getCacheDir();
		// Seven days is 604,800,000 ms, and a span untouched for longer is removed the next time
		// any span is touched. The library allows only one SimpleCache per folder at a time, so
		// building a second MediaManager on the same context fails here.
		SimpleCache simpleCache = new SimpleCache(cacheDir, new MaxAgeEvictor(Duration.ofDays(7L).toMillis()), databaseProvider);
		cache = simpleCache;
		String appName = context.getString(R.string.app_name);
		String versionName;
		try {
			String packageName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
			// A missing package entry still yields a well-formed user agent, with "?" in the
			// version slot.
			versionName = "?";
		}
		// Produces app name, slash, app version, then "(Linux;Android " with the OS release, then
		// the player library tag.
		String userAgent = String.format("%s/%s (Linux;Android %s) %s", appName, versionName, Build.VERSION.RELEASE, "ExoPlayerLib/2.14.2");
		// Audio URLs name the app's file host; BaseUrls points that host where the app's setting says.
		httpFactory = new ResolvingDataSource.Factory(new DefaultHttpDataSource.Factory().setUserAgent(userAgent),
				dataSpec -> dataSpec.withUri(Uri.parse(BaseUrls.get(dataSpec.uri.toString()))));
		// Cache files are split at 5242880 bytes (5 MiB). Flags 0 turns on none of the optional
		// cache behaviours, such as blocking on a locked cache or falling back to the network on
		// cache errors.
		cacheDataSourceFactory = new CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(httpFactory)
				.setCacheReadDataSourceFactory(new FileDataSource.Factory())
				.setCacheWriteDataSinkFactory(new CacheDataSink.Factory().setCache(simpleCache).setFragmentSize(5242880L)).setFlags(0);
		// Downloads go through the same rewriting HTTP factory and the same cache, so a finished
		// download serves playback without another network fetch.
		DownloadManager manager = new DownloadManager(context, databaseProvider, cache, httpFactory);
		// Up to three downloads run at once; repeat calls with the same value do nothing.
		manager.setMaxParallelDownloads(3);
		// Flag value 1 is the library's network requirement, so queued downloads wait until any
		// network connection is available.
		Requirements requirements = new Requirements(1);
		manager.setRequirements(requirements);
		this.downloadManager = manager;
	}

	/**
	 * Creates a MediaSource for streaming
	 *
	 * @param url The url of the content
	 * @return A media source for streaming
	 */
	public final MediaSource createMediaSource2(String url) {
		// Playback reads through the shared cache factory, so each stream both uses and fills the
		// same cache as downloads.
		CacheDataSource.Factory dataSourceFactory = this.cacheDataSourceFactory;
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
		DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
		Uri uri = Uri.parse(url);
		// DRM is disabled and default retry rules apply. The loader checks whether to keep loading
		// every 1048576 bytes (1 MiB).
		return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManager(drmSessionManager)
				.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576)
				.createMediaSource(MediaItem.fromUri(uri));
	}
}
