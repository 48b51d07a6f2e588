/*
 * Per-item download and playback states, each keyed by an id string. Every subclass passes its id
 * to the base constructor, and all of them except Idle also keep their own itemId copy and return
 * it from getDownloadId. Idle therefore answers from the base field, with the same value.
 * PlayingDownload carries a Player, QueuedDownload carries a DownloadRequest and ProgressDownload
 * carries an int resource key, so a caller switching on the subclass gets the matching payload
 * without casts elsewhere.
 */
package app.cache;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.DownloadRequest;

public abstract class DownloadState {
	/**
	 * Set from the constructor argument. Overriding subclasses hold the same string in itemId, so
	 * both fields always agree.
	 */
	public final String downloadId;

	/**
	 * The marker argument is ignored, and every subclass passes null.
	 */
	public DownloadState(String downloadId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		this.downloadId = downloadId;
	}

	public String getDownloadId() {
		return this.downloadId;
	}

	public static final class CompletedDownload extends DownloadState {
		public final String itemId;

		public CompletedDownload(String id) {
			super(id, null);
			this.itemId = id;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}

	public static final class FailedDownload extends DownloadState {
		public final String itemId;

		public FailedDownload(String id) {
			super(id, null);
			this.itemId = id;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}

	public static final class PlayingDownload extends DownloadState {
		public final String itemId;

		/**
		 * Only the reference is stored. The state neither starts, stops nor releases this player.
		 */
		public final Player player;

		public PlayingDownload(String id, Player player) {
			super(id, null);
			this.itemId = id;
			this.player = player;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}

	/**
	 * A message for the user about this day's audio: errorKey is the string resource of its i18n key
	 * (no audio, unable to download or to play, no network).
	 */
	public static final class ProgressDownload extends DownloadState {
		public final String itemId;
		public final int errorKey;

		public ProgressDownload(String id, int errorKey) {
			super(id, null);
			this.itemId = id;
			this.errorKey = errorKey;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}

	/**
	 * Nothing reported for this day yet (the day screen draws its player before any state comes).
	 */
	public static final class Idle extends DownloadState {
		/**
		 * Has no field of its own, so getDownloadId falls through to the base implementation.
		 */
		public Idle(String id) {
			super(id, null);
		}
	}

	public static final class QueuedDownload extends DownloadState {
		public final String itemId;
		/**
		 * The request is kept as given, and this class never reads it.
		 */
		public final DownloadRequest request;

		public QueuedDownload(String id, DownloadRequest downloadRequest) {
			super(id, null);
			this.itemId = id;
			this.request = downloadRequest;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}

	public static final class RemovingDownload extends DownloadState {
		public final String itemId;

		public RemovingDownload(String id) {
			super(id, null);
			this.itemId = id;
		}

		@Override
		public String getDownloadId() {
			return this.itemId;
		}
	}
}
