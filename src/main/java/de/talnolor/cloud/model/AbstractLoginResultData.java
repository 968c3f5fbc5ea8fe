/*
 * Exposed fields shared by login responses: a list of logged-in clients, the server time and the
 * end of validity, starting as an empty list and 0.
 */
package de.talnolor.cloud.model;

import de.talnolor.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AbstractLoginResultData
{

	@Expose
	public List<String> loggedInClients = new ArrayList<>();
	@Expose
	public Long serverTime = 0L;
	@Expose
	public Long validUntil = 0L;

	public List<String> getLoggedInClients()
	{
		return loggedInClients;
	}

	public Long getServerTime()
	{
		return serverTime;
	}

	public Long getValidUntil()
	{
		return validUntil;
	}
}
