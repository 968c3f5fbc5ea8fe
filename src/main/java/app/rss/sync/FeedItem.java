/*
 * One feed entry with its texts, publication date, image and read state, tied to the RssFeed that
 * owns it. getId and setGuid keep the id ending in "§§§" plus the feed's id, so equal guids from
 * different feeds stay distinct, and isRead compares readDate with pubDateMillis.
 */
package app.rss.sync;

import app.data.DateTime;

public class FeedItem
{
	public RssFeed feed;

	public String title;
	public String link;
	public String description;
	public String guid;
	public long pubDateMillis;
	public String category;
	public FeedImage image;
	public long readDate;

	public FeedItem(RssFeed feed)
	{
		this.feed = feed;

		this.title = "";
		this.link = "";
		this.description = "";
		this.guid = "";
		this.pubDateMillis = 0;
		this.category = "";
		readDate = -1;
		this.image = new FeedImage();
	}

	public RssFeed getFeed()
	{
		return feed;
	}

	public final String getFeedSuffix()
	{
		// With no owning feed the suffix is just "§§§".
		return "§§§" + (feed != null ? feed.id : "");
	}

	/**
	 * With no guid, the id is built from the hash of title plus description, for example
	 * "12345§§§news". The result is stored in guid so later calls return the same value, and the
	 * suffix is appended only when it is missing, so repeated calls never stack it.
	 */
	public String getId()
	{
		if (guid.length() == 0)
		{
			guid = "" + (title + description).hashCode();
		}

		if (!guid.contains(getFeedSuffix()))
		{
			guid += getFeedSuffix();
		}

		return guid;
	}

	public DateTime getPubDate()
	{
		DateTime time = new DateTime();
		return time.setMillis(pubDateMillis);
	}

	/**
	 * Read while readDate is not before pubDateMillis; the defaults -1 and 0 make a fresh item
	 * unread.
	 */
	public boolean isRead()
	{
		return (readDate >= pubDateMillis);
	}

	/**
	 * value must not be null, since contains is called on it.
	 */
	public void setGuid(String value)
	{
		guid = value;
		if (!value.contains(getFeedSuffix()))
		{
			guid = value + getFeedSuffix();
		}
	}
}
