/*
 * Adds mobile and clientName to the base request fields; both stay null until set.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class MobileRequestData extends BaseRequestData {

	@Expose
	public Boolean mobile;
	@Expose
	public String clientName;

	public static abstract class Builder<T extends MobileRequestData, S extends BaseRequestData.Builder<T,S>> extends BaseRequestData.Builder<T,S> {

		public Builder(T mobileRequestData) {
			super(mobileRequestData);
		}

		/**
		 * The cast holds because T is bound to MobileRequestData. The method is private, so
		 * subclass builders write to data directly.
		 */
		private MobileRequestData getData() {
			return (MobileRequestData) data;
		}

		public S setClientName(String clientName) {
			getData().clientName = clientName;
			return getThis();
		}

		public S setMobile(Boolean mobile) {
			getData().mobile = mobile;
			return getThis();
		}
	}
}
