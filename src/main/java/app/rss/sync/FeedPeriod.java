/*
 * A named time span with a start and an end DateTime, which FeedItemList exposes by position.
 */
package app.rss.sync;

import app.data.DateTime;

public class FeedPeriod
{
	public String name;
	public DateTime start;
	public DateTime end;

	public FeedPeriod(String name, DateTime start, DateTime end)
	{
		this.name = name;
		this.start = start;
		this.end = end;
	}
}
