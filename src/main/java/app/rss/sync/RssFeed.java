/*
 * A feed channel with its settings, items and image, plus the FeedParser that fills them in from
 * parsed XML elements. FeedParser is an inner class that writes straight into the enclosing feed's
 * fields: onDocumentStart clears the items, and onElement sends each element to channel or item
 * fields, using currentElement to know what is open. mergeFrom carries user settings, images and
 * read dates over from an older copy, matching items by FeedItem.getId. equals and hashCode use
 * id, while getId returns feedSuffix.
 */
package app.rss.sync;

import app.data.DateTime;
import app.push3.ParseListener;
import app.push3.XmlStreamParser;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class RssFeed
{
    public boolean notify;
    public boolean pinned;
    public String title;
    public String id;
    public String description;
    public String link;
    public String channelDescription;
    public long lastUpdate;
    public Vector< FeedItem > items;
    public FeedImage image;
    public int priority;
    public String feedSuffix;
    public boolean hasItems;
    public boolean newItemsOnly, filterExpired;
    public boolean subscribable, automaticDisplay;
    public int listPosition;

    /**
     * currentElement is "", "item" or "image" and decides where elements go. skipCurrent marks the
     * open item for removal at its closing tag. timestamp is -1 without a time, which turns the
     * validity check off.
     */
    public class FeedParser implements ParseListener
    {
        public String currentElement;
        public boolean skipCurrent;
        public final long timestamp;

        public FeedParser(DateTime now)
        {
            currentElement = "";
            timestamp = now != null ? now.getMillis() : -1;
        }

        @Override
        public void onDocumentEnd()
        {
        }

        @Override
        public boolean onElement(String name, Hashtable<String, String> attrs, boolean finished, String cdata)
        {
            long from, to;
            String s, mime;
            FeedItem item;

            String data = (cdata != null) ? cdata : "";

            // The last added item is the open one, because a new item is appended when its opening
            // tag arrives.
            item = items.size() > 0 ? items.lastElement() : null;

            // Channel fields are set only while no item or image is open, so an item's title never
            // overwrites the channel title.
            if ( name.equals( "description" ) && currentElement.length() == 0 )
                channelDescription = data;
            else if ( name.equals( "title" ) && currentElement.length() == 0 )
                title = data;
            else if ( name.equals( "link" ) && currentElement.length() == 0 )
                link = data;
            else if ( name.equals( "pubDate" ) && currentElement.length() == 0 ) {

                // An unparseable date stores -1 rather than keeping the old value.
                DateTime pub = AppUtils.parseHttpDate( data );

                if ( pub == null ) {
                    lastUpdate = -1;
                }
                else
                    lastUpdate = pub.getMillis();
            }

            if ( name.equals( "item" ) ) {
                currentElement = "item";
                item = new FeedItem( RssFeed.this );
                items.addElement( item );
                return false;
            }
            else if ( name.equals( "/item" ) ) {
                currentElement = "";
                // An item whose validity excluded the timestamp is removed once it is closed, and
                // the flag is reset for the next item.
                if ( skipCurrent )
                    items.remove( item );
                skipCurrent = false;
                return false;
            }
            else if ( currentElement.equals( "item" ) && item != null ) {
                switch ( name ) {
                    case "title":
                        // Item texts are XML-unescaped, while guid and category are stored raw.
                        // content:encoded and description write the same field, so whichever comes
                        // later wins.
                        item.title = XmlStreamParser.unescapeXml( data );
                        break;
                    case "link":
                        item.link = XmlStreamParser.unescapeXml( data );
                        break;
                    case "description":
                        item.description = XmlStreamParser.unescapeXml( data );
                        break;
                    case "content:encoded":
                        item.description = XmlStreamParser.unescapeXml( data );
                        break;
                    case "guid":
                        item.setGuid( data );
                        break;
                    case "pubDate":

                        DateTime pub = AppUtils.parseHttpDate( data );

                        if ( pub == null ) {
                            item.pubDateMillis = -1;
                        }
                        else
                            item.pubDateMillis = pub.getMillis();
                        break;
                    case "category":
                        item.category = data;
                        break;
                    case "validity":
                        // A missing start becomes 0 and a missing end becomes Long.MAX_VALUE, so
                        // an open side never excludes. For example, with timestamp 1000 and start
                        // 2000, 1000 < 2000 and the item is skipped.
                        from = (s = attrs.get( "start" )) != null ? DateTime.parseIso( s ).getMillis() : 0;
                        to = (s = attrs.get( "end" )) != null ? DateTime.parseIso( s ).getMillis() : Long.MAX_VALUE;
                        if ( timestamp > 0 && ( timestamp > to || timestamp < from ) )
                            skipCurrent = true;
                        break;
                    case "enclosure":
                        mime = attrs.get( "type" );
                        // Only the first image enclosure is taken, because item.image.link must
                        // still be null; when both are present the url attribute is written after
                        // link and replaces it.
                        if ( mime != null && mime.startsWith( "image/" ) && item.image.link == null ) {
                            s = attrs.get( "link" );
                            if ( s != null )
                                item.image.link = s;
                            s = attrs.get( "url" );
                            if ( s != null )
                                item.image.link = s;
                        }
                        break;
                }
            }
            else if ( name.equals( "image" ) )
                currentElement = "image";
            else if ( name.equals( "/image" ) )
                currentElement = "";
            else if ( name.equals( "url" ) )
                if ( currentElement.equals( "image" ) )
                    image.link = data;

            return false;
        }

        @Override
        public void onDocumentStart()
        {
            // Resetting here means a parse never appends to items left over from earlier content.
            items.removeAllElements();
            currentElement = "";
            channelDescription = "";
        }
    }

    /**
     * url is stored as the description, which downloadFeed later resolves and fetches.
     */
    public RssFeed( String title, String url, String id )
    {
        this.notify = this.pinned = false;
        this.title = "";
        this.id = "";
        this.link = "";
        this.description = "";
        this.channelDescription = "";
        items = new Vector< >();
        this.priority = 1;
        this.feedSuffix = "";

        setTitle( title );
        setDescription( url );
        setId( id );

        this.image = new FeedImage();
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title ) {
        this.title = title;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    public void setId( String id )
    {
        this.id = id;
    }

    /**
     * Returns feedSuffix, never null, rather than id.
     */
    public String getId() {
        return feedSuffix == null ? "" : feedSuffix;
    }

    /**
     * Only id decides equality, and the classes must match exactly, so a subclass instance never
     * equals an RssFeed. hashCode uses the same field and stays consistent with this.
     */
    @Override
    public boolean equals( Object o1 ) {
        if ( this == o1 )
            return true;
        if ( o1 == null || RssFeed.class != o1.getClass() )
            return false;

        RssFeed other = (RssFeed) o1;
        return id.equals( other.id );

    }

    @Override
    public int hashCode()
    {
        return id.hashCode();
    }

    /**
     * Copies settings, image fields and read dates from other into this feed; a null other changes
     * nothing. downloadFeed passes the previously held feed here.
     */
    public void mergeFrom( RssFeed other )
    {
        FeedItem otherItem;
        FeedItem item;
        HashMap< String, FeedImage > newImages;
        HashMap< String, Long > readDates;
        Long otherReadDate;

        if ( other == null )
            return;

        // A description already set on this feed is kept; only an empty one is filled in.
        if ( description.length() == 0 )
            description = other.description;

        pinned = other.pinned;
        notify = other.notify;
        priority = other.priority;
        newItemsOnly = other.newItemsOnly;
        filterExpired = other.filterExpired;

        // feedSuffix is replaced only by a non-empty value.
        if ( other.getId().length() > 0 )
            feedSuffix = other.getId();

        mergeImage( image, other.image );

        newImages = new HashMap<>();
        readDates = new HashMap<>();

        // Other's items are indexed by id. With duplicate ids the later item wins, and calling
        // getId may write a generated guid into those items.
        for ( int x=0; x < other.items.size(); ++x ) {
            otherItem = other.getItem( x );
            newImages.put( otherItem.getId(), otherItem.image );
            readDates.put( otherItem.getId(), otherItem.readDate );
        }

        for ( int x=0; x < items.size(); ++x ) {
            item = items.elementAt( x );
            mergeImage( item.image, newImages.get( item.getId() ) );
            // The read date only moves forward. For example, a fresh item at -1 matched with an
            // old one read at 500 becomes 500, while a later local date is kept.
            if ( (otherReadDate = readDates.get( item.getId() )) != null )
                if ( item.readDate < otherReadDate )
                    item.readDate = otherReadDate;
        }

    }

    /**
     * Fills each null field of newImage from oldImage. A null oldImage changes nothing, and a null
     * newImage sets this feed's image to oldImage.
     */
    public final void mergeImage( FeedImage newImage, FeedImage oldImage ) {

        if ( oldImage == null )
            return;

        if ( newImage == null ) {
            image = oldImage;
            return;
        }

        if ( newImage.title == null )
            newImage.title = oldImage.title;
        if ( newImage.link == null )
            newImage.link = oldImage.link;
        if ( newImage.url == null )
            newImage.url = oldImage.url;
        if ( newImage.data == null )
            newImage.data = oldImage.data;

    }

    /**
     * Counts the items whose isRead returns false; an empty feed gives 0.
     */
    public int countUnreadItems()
    {
        FeedItem item;

        int total = items.size();
        int n = 0;

        for ( int x = 0; x < total; ++x ) {
            item = getItem( x );
            if ( !item.isRead() )
                ++n;
        }

        return n;
    }

    public FeedItem getItem( int i )
    {
        return items.elementAt( i );
    }

}
