/*
 * Refresh response that adds validType, which starts as ValidType.FALSE.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

public class RefreshLoginResultData extends AbstractLoginResultData {

	@Expose
	public ValidType validType = ValidType.FALSE;

	public ValidType getValidType() {
		return validType;
	}

}
