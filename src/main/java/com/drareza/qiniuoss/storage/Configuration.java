package com.drareza.qiniuoss.storage;

import com.drareza.qiniuoss.common.Zone;

/**
 * Upload settings, built once and shared by an UploadManager. Timeouts are in seconds.
 */
public final class Configuration {
	public final int connectTimeout;
	public final int responseTimeout;
	public final Zone zone;

	private Configuration(Builder builder) {
		connectTimeout = builder.connectTimeout;
		responseTimeout = builder.responseTimeout;
		zone = builder.zone;
	}

	public static class Builder {
		private int connectTimeout = 10;
		private int responseTimeout = 60;
		private Zone zone = Zone.zone1;

		/**
		 * Accepted for the chunked upload; every file here goes up in one form post, which the
		 * upload host takes at any size.
		 */
		public Builder chunkSize(int size) {
			return this;
		}

		/**
		 * Accepted for the chunked upload; see chunkSize.
		 */
		public Builder putThreshhold(int size) {
			return this;
		}

		public Builder connectTimeout(int timeout) {
			connectTimeout = timeout;
			return this;
		}

		public Builder responseTimeout(int timeout) {
			responseTimeout = timeout;
			return this;
		}

		public Builder zone(Zone zone) {
			this.zone = zone;
			return this;
		}

		public Configuration build() {
			return new Configuration(this);
		}
	}
}
