package app.cache;

import j$.time.Instant;

import j.g.a.b.m1.b0.k_2;
import j.g.a.b.m1.b0.t;

import java.util.Set;

/**
 * Evicts cached spans that are older than a fixed age.
 */
public final class MaxAgeEvictor implements j.g.a.b.m1.b0.g_2 {
	public final long maxAgeMs;

	public MaxAgeEvictor(long maxAgeMs) {
		this.maxAgeMs = maxAgeMs;
	}

	@Override
	public void a(j.g.a.b.m1.b0.b cache, k_2 span) {
	}

	/**
	 * This callback is the only one that evicts; the others are empty, so expired spans are
	 * removed only when b runs.
	 */
	@Override
	public void b(j.g.a.b.m1.b0.b cache, k_2 oldSpan, k_2 newSpan) {
		t simpleCache = (t) cache;
		Set<String> keys = simpleCache.p();
		// Remove every span whose age exceeds the limit
		for (String key : keys) {
			Iterable<k_2> spans = simpleCache.j(key);
			for (k_2 span : spans) {
				// A span is removed when s + maxAgeMs is earlier than the current epoch
				// milliseconds. Equality keeps it.
				if (span.s + this.maxAgeMs < Instant.now().toEpochMilli()) {
					simpleCache.e(span);
				}
			}
		}
	}

	@Override
	public void c(j.g.a.b.m1.b0.b cache, k_2 span) {
	}

	@Override
	public void d() {

	}

	@Override
	public void e(j.g.a.b.m1.b0.b cache, String key, long position, long length) {
	}
}
