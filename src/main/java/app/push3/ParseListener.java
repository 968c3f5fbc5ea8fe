package app.push3;

import java.util.Hashtable;

/************************************************************************
 *
 *
 *  An interface for handling a stream-oriented XML parse process
 */
public interface ParseListener {

    void onDocumentStart(); 

    /**
     * End tags arrive as "/name" with null attributes. Returning true for an element with child
     * elements makes the parser capture its raw inner markup.
     */
    boolean onElement(String elementName, Hashtable<String, String> attributes, boolean isSingletonElement, String bodyOrNull);

    /************************************************************
     *
     *  Called when the document parsing ends
     */
    void onDocumentEnd();
}
