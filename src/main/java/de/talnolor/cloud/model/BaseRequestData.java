/*
 * Common exposed request fields, with a self-typed builder whose setters return the concrete
 * builder type through getThis, so base and subclass setters chain in any order.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class BaseRequestData {

	@Expose
	public Integer interVersion;
	@Expose
	public String platform;
	@Expose
	public String swName;
	@Expose
	public String swVersion;
	@Expose
	public String dId;

	public static abstract class Builder<T extends BaseRequestData, S extends Builder<T,S>> {
		public T data;

		public Builder(T baseRequestData) {
			data = baseRequestData;
		}

		private BaseRequestData getData() {
			return data;
		}

		/**
		 * Returns the same instance the builder filled, not a copy, so later setter calls still
		 * change it.
		 */
		public T create() {
			return data;
		}

		public S setInterVersion(Integer interVersion) {
			getData().interVersion = interVersion;
			return getThis();
		}

		public S setPlatform(String platform) {
			getData().platform = platform;
			return getThis();
		}

		public S setSwName(String swName) {
			getData().swName = swName;
			return getThis();
		}

		public S setSwVersion(String swVersion) {
			getData().swVersion = swVersion;
			return getThis();
		}

		public S setdId(String dId) {
			getData().dId = dId;
			return getThis();
		}

		/**
		 * Each concrete builder returns this, typed as S.
		 */
		public abstract S getThis();
	}

}
