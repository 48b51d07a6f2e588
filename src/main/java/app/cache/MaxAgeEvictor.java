package app.cache;

import java.time.Instant;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.Set;

/**
 * Evicts cached spans that are older than a fixed age.
 */
public final class MaxAgeEvictor implements CacheEvictor {
	public final long maxAgeMs;

	public MaxAgeEvictor(long maxAgeMs) {
		this.maxAgeMs = maxAgeMs;
	}

	/**
	 * The cache reports touched spans only to evictors that ask for it, and the touch is where this
	 * one evicts.
	 */
	@Override
	public boolean requiresCacheSpanTouches() {
		return true;
	}

	@Override
	public void onSpanAdded(Cache cache, CacheSpan span) {
	}

	/**
	 * This callback is the only one that evicts; the others are empty, so expired spans are
	 * removed only when b runs.
	 */
	@Override
	public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
		SimpleCache simpleCache = (SimpleCache) cache;
		Set<String> keys = simpleCache.getKeys();
		// Remove every span whose age exceeds the limit
		for (String key : keys) {
			Iterable<CacheSpan> spans = simpleCache.getCachedSpans(key);
			for (CacheSpan span : spans) {
				// A span is removed when s + maxAgeMs is earlier than the current epoch
				// milliseconds. Equality keeps it.
				if (span.lastTouchTimestamp + this.maxAgeMs < Instant.now().toEpochMilli()) {
					simpleCache.removeSpan(span);
				}
			}
		}
	}

	@Override
	public void onSpanRemoved(Cache cache, CacheSpan span) {
	}

	@Override
	public void onCacheInitialized() {

	}

	@Override
	public void onStartFile(Cache cache, String key, long position, long length) {
	}
}
