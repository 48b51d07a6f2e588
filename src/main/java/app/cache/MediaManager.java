package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.scheduler.Requirements;

import ralleno.esd.bag.R;

import j$.time.Duration;

import java.io.File;

/**
 * Holds the shared cache, HTTP factory and download manager, so streaming and downloads use the
 * same storage.
 */
public final class MediaManager {
	public final j.g.a.b.m1.b0.f cacheDataSourceFactory;
	public final j.g.a.b.a1.c databaseProvider;
	public final j.g.a.b.m1.b0.t cache;
	public final j.g.a.b.m1.o_2 httpFactory;

	/**
	 * volatile makes a newly assigned instance visible to other threads.
	 */
	public static volatile MediaManager instance;

	public final j.g.a.b.g1.i_2 downloadManager;

	/**
	 * Initialisation of all media lib thing
	 *
	 * @param context The context for building objects
	 */
	public MediaManager(Context context, m.r.c.f marker) {
		databaseProvider = new j.g.a.b.a1.c(context);
		Object cacheClassField = j.g.a.b.m1.b0.t.a;
		File cacheDir = context.getCacheDir();
		// Spans older than Duration.ofDays(7) are evicted, which is 7 × 86,400,000 = 604,800,000
		// ms.
		j.g.a.b.m1.b0.t simpleCache = new j.g.a.b.m1.b0.t(cacheDir, new MaxAgeEvictor(Duration.ofDays(7L).toMillis()), databaseProvider);
		cache = simpleCache;
		String appName = context.getString(R.string.app_name);
		int sdkInt = j.g.a.b.n1.c0.a;
		String versionName;
		try {
			String packageName = context.getPackageName();
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
			// "?" keeps the user agent well formed when the package lookup fails.
			versionName = "?";
		}
		// Produces a user agent of the form "appName/versionName (Linux;Android release)
		// ExoPlayerLib/…".
		String userAgent = String.format("%s/%s (Linux;Android %s) %s", appName, versionName, Build.VERSION.RELEASE, "ExoPlayerLib/2.11.8");
		httpFactory = new j.g.a.b.m1.o_2(userAgent);
		// 5242880 equals 5 × 1024 × 1024.
		cacheDataSourceFactory = new j.g.a.b.m1.b0.f(simpleCache, httpFactory, new j.g.a.b.m1.r_2.a_2(), new j.g.a.b.m1.b0.d_2(simpleCache, 5242880L), 0, null, null);
		Object downloadManagerClassField = j.g.a.b.g1.i_2.a;
		j.g.a.b.g1.i_2 manager = new j.g.a.b.g1.i_2(context, databaseProvider, cache, httpFactory);
		j.g.a.b.l1.k_2.b(true);
		// f_3 is incremented and message 4 is posted only when j_3 actually changes to 3, so
		// repeat calls do nothing.
		if (manager.j_3 != 3) {
			manager.j_3 = 3;
			manager.f_3++;
			manager.c.obtainMessage(4, 3, 0).sendToTarget();
		}
		// Flag 1 is Requirements.NETWORK, so downloads proceed only while some network is
		// connected.
		Requirements requirements = new Requirements(1);
		manager.d(requirements);
		this.downloadManager = manager;
	}

	/**
	 * Creates a MediaSource for streaming
	 *
	 * @param url The url of the content
	 * @return A media source for streaming
	 */
	public final j.g.a.b.i1.p_2 createMediaSource2(String url) {
		j.g.a.b.m1.b0.f dataSourceFactory = this.cacheDataSourceFactory;
		j.g.a.b.d1.f extractorsFactory = new j.g.a.b.d1.f();
		j.g.a.b.c1.e<j.g.a.b.c1.g_2> drmSessionManager = j.g.a.b.c1.e.a;
		j.g.a.b.m1.p_2 loadErrorHandlingPolicy = new j.g.a.b.m1.p_2();
		Uri uri = Uri.parse(url);
		// 1048576 equals 1024 × 1024.
		return new j.g.a.b.i1.s_2(uri, dataSourceFactory, extractorsFactory, drmSessionManager, loadErrorHandlingPolicy, null, 1048576, null);
	}
}
