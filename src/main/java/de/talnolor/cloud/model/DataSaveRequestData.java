/*
 * Request to store dataSafeValue under dataSafeKey, authorised by userToken and authKey.
 * CloudRequest marks it as zipable.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class DataSaveRequestData extends BaseRequestData {

	@Expose
	public String userToken;
	@Expose
	public String authKey;
	@Expose
	public String dataSafeKey;
	@Expose
	public String dataSafeValue;

	/**
	 * Each setter writes straight into the instance handed to the base builder and returns this;
	 * create returns that same instance.
	 */
	public static class Builder extends BaseRequestData.Builder<DataSaveRequestData, DataSaveRequestData.Builder> {

		public Builder() {
			super(new DataSaveRequestData());
		}

		@Override
		public DataSaveRequestData.Builder getThis() {
			return this;
		}

		public DataSaveRequestData.Builder setAuthKey(String authKey) {
			data.authKey = authKey;
			return this;
		}

		public DataSaveRequestData.Builder setDataSafeKey(String dataSafeKey) {
			data.dataSafeKey = dataSafeKey;
			return this;
		}

		public DataSaveRequestData.Builder setDataSafeValue(String dataSafeValue) {
			data.dataSafeValue = dataSafeValue;
			return this;
		}

		public DataSaveRequestData.Builder setUserToken(String userToken) {
			data.userToken = userToken;
			return this;
		}
	}

}
