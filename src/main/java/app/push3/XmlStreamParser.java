/*
 * A hand-written XML parser advances a state machine one character at a time and reports events to
 * a ParseListener. parse decodes a whole byte array, first as BOM-stripped UTF-8, then as
 * ISO-8859-1 on failure, then again with any charset the header declares. It drops text before
 * "<?" and feeds each char to feedChar. feedByte is a separate incremental entry that assembles
 * 1–3 byte UTF-8 sequences into chars. Shared fields carry the progress: buffer holds the current
 * token, tagStack the open element names, elementName and attributes a start tag not yet reported,
 * textBody its text, and bodyCapture the raw inner markup a listener asked for. The first char
 * fires onDocumentStart, which is set up only by the constructor, so one instance parses one
 * document.
 */
package app.push3;

import app.util.AppUtils;

import java.util.Hashtable;
import java.util.Stack;

/**
 * @brief
 *
 * An XmlStreamParser parses an XML byte stream. Feed it output from an InputStream and it
 * will notify its ParseListener of parsed elements.
 */
public class XmlStreamParser
{
    public String xmlText;

    public XmlStreamParser(ParseListener handler)
    {
        this.handler = handler;
        state = STATE_READHEADER;
        utf8Count = 0;
        buffer = new StringBuffer();
    }

    public final void parse(byte[] data)
    {
        // Parse the data

        // Look at the header to see the encoding
        String decoded;

        try
        {
            // If this throws, the bytes are read as ISO-8859-1, which turns every byte into one
            // char and cannot fail.
            decoded = AppUtils.decodeUtf8StripBom(data);
        }
        catch (Exception e)
        {
            decoded = AppUtils.decodeBytes(data, 0, data.length, "ISO-8859-1");
        }


        // Drop anything before the header
        int xmlPos1 = decoded.indexOf("<?");
        int xmlPos2 = decoded.indexOf("?>");

        // Requires a "<?" and a first "?>" at or after it; otherwise the text is used unchanged,
        // including anything before the first tag.
        if (xmlPos2 >= xmlPos1 && xmlPos1 > -1)
        {
            String typeDec = null;
            String headerStr = decoded.substring(xmlPos1, xmlPos2 + 2);

            int ep = headerStr.indexOf("encoding");

            if (ep > 0)
            {
                // Only double quotes are recognised, e.g. encoding="UTF-8" gives typeDec "UTF-8";
                // a single-quoted value leaves typeDec null and takes the plain trimming branch.
                int ep1 = headerStr.indexOf("\"", ep);
                int ep2 = headerStr.indexOf("\"", ep1 + 1);

                if (ep1 > -1 && ep2 > ep1)
                    typeDec = headerStr.substring(ep1 + 1, ep2);
            }

            if (typeDec != null)
            {
                try
                {
                    // Decodes the original bytes with the declared charset. If the name is
                    // unsupported this throws, and decoded then keeps any text before "<?" as well.
                    String raw = new String(data, typeDec);
                    // Cutting at "<?" also drops a leading BOM char that this decoding keeps. If
                    // the re-decoded text has no "<?", substring(-1) throws, and the catch keeps
                    // the earlier text.
                    decoded = raw.substring(raw.indexOf("<?"));
                }
                catch (Exception e)
                {
                }
            }
            else
            {
                decoded = decoded.substring(xmlPos1);
            }
        }

        // Kept public so callers can see the exact text that was fed to the state machine.
        xmlText = decoded;

        for (int i = 0; i < xmlText.length(); i++)
        {
            feedChar(xmlText.charAt(i));
         }
    }

    /**
     * Example: bytes C3 A9. The first waits because it is not below 128. The second sees lead
     * 110xxxxx, computes (0x03 << 6) | 0x29 = 0xE9 and feeds 'é'. A 3-byte lead waits through
     * count 2. At count 3 any lead other than 1110xxxx throws "UTF-8 error 4", which covers 4-byte
     * sequences and stray continuation bytes.
     */
    public void feedByte(byte b)
    {
        utf8Bytes[utf8Count] = b;
        utf8Count++;

        int b0 = utf8Bytes[0] & 255;

        if (utf8Count == 1)
        {
            if (b0 < 128)
            {
                feedChar((char) b0);
                utf8Count = 0;
            }
        }
        else if (utf8Count == 2)
        {
            if ((b0 & 0xE0)==0xC0)
            {
                int c = (b0 & 31) << 6;
                int b1 = utf8Bytes[1] & 255;

                if ((b1 & 0xC0)==0x80)
                {
                    c |= b1 & 63;
                    feedChar((char) c);
                    utf8Count = 0;
                }
                else
                    throw new IllegalArgumentException("UTF-8 error 1");
            }
        }
        else if (utf8Count == 3)
        {
            if ((b0 & 0xF0)==0xE0)
            {
                int c = (b0 & 0xF) << 12;
                int b1 = utf8Bytes[1] & 255;

                if ((b1 & 0xC0)==0x80)
                {
                    c |= (b1 & 63) << 6;

                    int b2 = utf8Bytes[2] & 255;

                    if ((b2 & 0xC0)==0x80)
                    {
                        c |= b2 & 63;
                        feedChar((char) c);
                        utf8Count = 0;
                    }
                    else
                        throw new IllegalArgumentException("UTF-8 error 2");
                }
                else
                    throw new IllegalArgumentException("UTF-8 error 3");
            }
            else
                throw new IllegalArgumentException("UTF-8 error 4");
        }
    }

    public void feedChar(char c)
    {
        // The first char of input starts the document and creates the tag stack, whatever that
        // char is.
        if (state == STATE_READHEADER)
        {
            state = STATE_WS1;
            handler.onDocumentStart();
            tagStack = new Stack();
        }

        // Each char goes into buffer, and into bodyCapture while capturing, before the state
        // decides what it means; the states below test the buffer with the new char already in it.
        buffer.append(c);

        if (bodyCapture != null)
            bodyCapture.append(c);

        // Reallocates with 2048 chars of headroom once fewer than 5 are free, copying the current
        // contents.
        if (buffer.capacity() - buffer.length() < 5)
            buffer = new StringBuffer(
 buffer.length() + 2048).append(buffer.toString());

        if (bodyCapture != null && bodyCapture.capacity() - bodyCapture.length() < 5)
            bodyCapture = new StringBuffer(
 bodyCapture.length() + 2048).append(bodyCapture.toString());

        if (state == STATE_WS1)
        {
            // Leading whitespace is trimmed, so the buffer is either empty or starts with '<'; any
            // other char throws.
            trimBuffer(buffer);

            if (bufferEquals(buffer, "<"))
            {
                state = STATE_READTAGNAME1;
            }
            else if (buffer.length() != 0)
            {
                throw new IllegalArgumentException("Expected < at beginning of XML Stream found " + buffer);
            }
        }
        else if (state == STATE_READTAGNAME1)
        {
            trimBuffer(buffer);

            // A start tag needs a cased letter right after '<': the lower/upper test fails for
            // digits, '_' and uncased scripts. Those keep accumulating until the buffer passes 10
            // chars and throws. The DOCTYPE prefix passes through shorter lengths without
            // matching.
            if (bufferEquals(buffer, "<?"))
                state = STATE_HEADER;
            else if (bufferEquals(buffer, "<!--"))
                state = STATE_COMMENT;
            else if (bufferEquals(buffer, "<!DOCTYPE"))
                state = STATE_DTD;
            else if (buffer.length() == 2 && Character.toLowerCase(c) != Character.toUpperCase(c))
                state = STATE_READATTRS;
            else if (buffer.length() > 10)
                throw new IllegalArgumentException("Found " + buffer + " instead of tag at beginning of XML Stream");
        }
        else if (state == STATE_HEADER)
        {
            if (bufferEndsWith(buffer, "?>"))
            {
                state = STATE_WS1;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_COMMENT)
        {
            if (bufferEndsWith(buffer, "-->"))
            {
                state = STATE_WS1;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_DTD)
        {
            // A '[' enters the internal subset, which the next ']' ends; DTD then waits for the
            // closing '>'.
            if (bufferEndsWith(buffer, ">"))
            {
                state = STATE_WS1;
                buffer.setLength(0);
            }
            else if (bufferEndsWith(buffer, "["))
            {
                state = STATE_DTD2;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_DTD2)
        {
            if (bufferEndsWith(buffer, "]"))
            {
                state = STATE_DTD;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_READATTRS)
        {
            // The buffer holds '<' and the tag name so far. "/>" is an empty element named by the
            // text between '<' and '/', whitespace ends the name and moves to attributes, and '>'
            // opens an element without attributes.
            if (bufferEndsWith(buffer, "/>"))
            {
                elementName = bufferSubstring(buffer, 1, buffer.length() - 2);
                attributes = new Hashtable();
                handler.onElement(elementName, attributes, true, null);
                elementName = null;
                attributes = null;

                // Both branches go to WS2; only an empty root element ends the document here.
                if (tagStack.size() == 0)
                {
                    handler.onDocumentEnd();
                    state = STATE_WS2;
                }
                else
                {
                    state = STATE_WS2;
                }

                buffer.setLength(0);
            }
            else if (c == '>')
            {
                // For "<item>" the name is "item". The start tag is not reported yet: the parser
                // first sees whether text or a child follows, and textBody starts empty for that.
                elementName = bufferSubstring(buffer, 1, buffer.length() - 1);
                attributes = new Hashtable();
                tagStack.push(elementName);
                state = STATE_ENTITIES1;
                buffer.setLength(0);
                textBody = "";
            }
            else if (c <= 32)
            {
                elementName = bufferSubstring(buffer, 1, buffer.length() - 1);
                attributes = new Hashtable();
                state = STATE_WSATTR1;
            }
        }
        else if (state == STATE_WSATTR1)
        {
            // Between attributes the buffer is not cleared, so "/>" is still detected. A cased
            // letter starts a new attribute name, and other chars such as digits are skipped.
            if (bufferEndsWith(buffer, "/>"))
            {
                handler.onElement(elementName, attributes, true, null);
                elementName = null;
                attributes = null;

                if (tagStack.size() == 0)
                {
                    handler.onDocumentEnd();
                    state = STATE_WS2;
                }
                else
                {
                    state = STATE_WS2;
                }

                buffer.setLength(0);
            }
            else if (c == '>')
            {
                // Same deferral as a start tag without attributes: onElement waits until the
                // content shows text or a child.
                tagStack.push(elementName);
                state = STATE_ENTITIES1;
                buffer.setLength(0);
                textBody = "";
            }
            else if (Character.toLowerCase(c) != Character.toUpperCase(c))
            {
                buffer.setLength(0);
                buffer.append(c);
                state = STATE_READATTRNAME;
            }
        }
        else if (state == STATE_READATTRNAME)
        {
            if (c == '=')
            {
                // For id="7" the '=' ends the name "id"; whitespace instead waits in WSATTR2 for
                // the '='.
                attributeName = bufferSubstring(buffer, 0, buffer.length() - 1);
                state = STATE_READATTREQUAL;
                buffer.setLength(0);
            }
            else if (c <= 32)
            {
                attributeName = bufferSubstring(buffer, 0, buffer.length() - 1);
                state = STATE_WSATTR2;
            }
        }
        else if (state == STATE_WSATTR2)
        {
            if (c == '=')
            {
                state = STATE_READATTREQUAL;
                buffer.setLength(0);
            }
            else if (c > 32)
                throw new IllegalArgumentException("Awaiting '=' in " + elementName + " " + attributeName);
        }
        else if (state == STATE_READATTREQUAL)
        {
            // Whitespace may come before the opening quote; any other char throws.
            if (c == '\"')
            {
                state = STATE_READATTRDQ;
                buffer.setLength(0);
            }
            else if (c == '\'')
            {
                state = STATE_READATTRSQ;
                buffer.setLength(0);
            }
            else if (c > 32)
                throw new IllegalArgumentException("Awaiting \" or \' in " + elementName + " " + attributeName);
        }
        else if (state == STATE_READATTRDQ)
        {
            // The value runs to the matching quote, so the other quote kind may appear inside. The
            // value is entity-unescaped, and a repeated attribute name overwrites the earlier
            // value.
            if (c == '\"')
            {
                attributes.put(attributeName,
                               unescapeXml(bufferSubstring(buffer, 0, buffer.length() - 1)));
                attributeName = null;
                buffer.setLength(0);
                state = STATE_WSATTR1;
            }
        }
        else if (state == STATE_READATTRSQ)
        {
            if (c == '\'')
            {
                attributes.put(attributeName,
                               unescapeXml(bufferSubstring(buffer, 0, buffer.length() - 1)));
                attributeName = null;
                buffer.setLength(0);
                state = STATE_WSATTR1;
            }
        }
        else if (state == STATE_WS2)
        {
            // Reached after every empty element and close tag, so only whitespace and tags may
            // follow. Text after a child element, inside a parent, throws here.
            trimBuffer(buffer);

            if (bufferEquals(buffer, "<"))
            {
                state = STATE_READTAGNAME2;
            }
            else if (buffer.length() != 0)
            {
                throw new IllegalArgumentException("Expected beginning of tag found " + buffer);
            }
        }
        else if (state == STATE_READTAGNAME2)
        {
            // No header, DOCTYPE or CDATA is accepted at this level, only comments, close tags and
            // start tags.
            trimBuffer(buffer);

            if (bufferEquals(buffer, "<!--"))
                state = STATE_COMMENT2;
            else if (bufferEquals(buffer, "</"))
                state = STATE_FINALATTR;
            else if (buffer.length() == 2 && Character.toLowerCase(c) != Character.toUpperCase(c))
                state = STATE_READATTRS;
            else if (buffer.length() > 4)
                throw new IllegalArgumentException("Found " + buffer + " instead of tag");
        }
        else if (state == STATE_COMMENT2)
        {
            if (bufferEndsWith(buffer, "-->"))
            {
                state = STATE_WS2;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_FINALATTR)
        {
            if (c == '>')
            {
                // Trimmed, so "</a >" matches "a". A mismatch throws, and a close tag with nothing
                // open makes peek throw EmptyStackException.
                String name = bufferSubstring(buffer, 2, buffer.length() - 1).trim();

                if (!name.equals((String) tagStack.peek()))
                    throw new IllegalArgumentException("End tag " + name + " != expected tag " + (String) tagStack.peek());

                String bodyString = null;

                // Capture ends only at the close tag of the element that started it: captureDepth
                // is the stack size while that element was on top, and deeper close tags see a
                // larger size.
                if (bodyCapture != null && captureDepth == tagStack.size())
                {
                    // The buffer still holds this close tag, e.g. "</list>", which is cut off.
                    // What remains is the raw inner markup from the first child's '<' on, with
                    // entities left escaped.
                    bodyCapture.setLength(bodyCapture.length() - buffer.length());
                    bodyString = bodyCapture.toString();
                    bodyCapture = null;
                }

                tagStack.pop();
                // The element name gets a '/' prefix; the body is non-null only for a captured
                // element.
                handler.onElement("/" + name, null, false, bodyString);

                if (tagStack.size() == 0)
                {
                    handler.onDocumentEnd();
                    state = STATE_WS2;
                }
                else
                    state = STATE_WS2;

                buffer.setLength(0);
            }
        }
        else if (state == STATE_ENTITIES1)
        {
            // Text up to the next '<' is unescaped and appended, so text split by comments or
            // CDATA joins up, e.g. "x<![CDATA[<y>]]>z" gives "x<y>z".
            if (c == '<')
            {
                textBody = textBody + unescapeXml(bufferSubstring(buffer, 0, buffer.length() - 1));
                buffer.setLength(0);
                buffer.append(c);
                state = STATE_READTAG2;
            }
            else if (bodyCapture != null)
            {
                 // While capturing, text already lives in bodyCapture, so the buffer is emptied
                 // after each char, and the '<' branch appends nothing to textBody.
                 buffer.setLength(0);
            }
        }
        else if (state == STATE_READTAG2)
        {
            // After '<' in content, this decides between a comment, a close tag, CDATA or a child
            // element; the buffer holds '<' and what followed.
            if (bufferEquals(buffer, "<!--"))
            {
                state = STATE_COMMENT3;
            }
            else if (bufferEquals(buffer, "</"))
            {
                state = STATE_FINALATTR2;
            }
            else if (bufferEquals(buffer, "<![CDATA["))
            {
                buffer.setLength(0);
                state = STATE_CDATA;
            }
            else if (buffer.length() == 2 && Character.toLowerCase(c) != Character.toUpperCase(c))
            {
                // A child element makes the parent a container: text seen before the first child
                // is dropped, and the parent is reported now with a null body. A true return from
                // the listener starts capture with "<" and the child's first letter, which are
                // already in the buffer.
                textBody = null;

                if (handler.onElement(elementName, attributes, false, null))
                {
                    bodyCapture = new StringBuffer(bufferSubstring(buffer, 0, 2));
                    captureDepth = tagStack.size();
                }

                elementName = null;
                attributes = null;
                state = STATE_READATTRS;
            }
            else if (buffer.length() > 10)
                throw new IllegalArgumentException("Found " + buffer + " instead of tag or entity in body of " + elementName);
        }
        else if (state == STATE_FINALATTR2)
        {
            if (c == '>')
            {
                // Reached only when the element held no child, so textBody is its full text, and
                // "<a></a>" gives "" rather than null.
                String name = bufferSubstring(buffer, 2, buffer.length() - 1).trim();

                if (!name.equals((String) tagStack.peek()))
                    throw new IllegalArgumentException("End tag " + name + " != expected tag " + (String) tagStack.peek());

                tagStack.pop();
                // A text-only element gets two calls. For example, "<a>1&amp;2</a>" gives ("a",
                // attrs, false, "1&2") and then ("/a", null, false, null).
                handler.onElement(elementName, attributes, false, textBody);
                elementName = null;
                attributes = null;
                textBody = null;
                handler.onElement("/" + name, null, false, null);

                if (tagStack.size() == 0)
                {
                    handler.onDocumentEnd();
                    state = STATE_WS2;
                }
                else
                {
                    state = STATE_WS2;
                }

                buffer.setLength(0);
            }
        }
        else if (state == STATE_COMMENT3)
        {
            // Text on both sides of the comment joins, e.g. "a<!--x-->b" gives "ab".
            if (bufferEndsWith(buffer, "-->"))
            {
                state = STATE_ENTITIES1;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_CDATA)
        {
            if (bufferEndsWith(buffer, "]]>"))
            {
                // CDATA content is added raw, without unescaping.
                textBody = textBody + bufferSubstring(buffer, 0, buffer.length() - 3);
                state = STATE_ENTITIES1;
                buffer.setLength(0);
            }
        }
        else if (state == STATE_AFTERFINALTAG)
        {
            trimBuffer(buffer);

            if (buffer.length() != 0)
                throw new IllegalArgumentException("Found " + buffer + " after XML ends");
        }
    }

    /**
     * Unknown references such as "&foo;" keep the '&' literally, and a numeric reference that
     * fails to parse is dropped. "&#8211;" becomes an ASCII '-'. For example, "a&lt;b&#65;" gives
     * "a<bA", and an empty string gives "".
     */
    public static String unescapeXml(String st)
    {
        StringBuffer sb = new StringBuffer();
        int p = 0;

        // Each pass copies the text up to the next '&', then handles one reference at that
        // position.
        do
        {
            int p1 = st.indexOf('&', p);

            if (p1 < 0)
                p1 = st.length();

            sb.append(st.substring(p, p1));
            p = p1;

            int value = -1;

            if (st.startsWith("&amp;", p))
            {
                sb.append('&');
                p += 5;
            }
            else if (st.startsWith("&lt;", p))
            {
                sb.append('<');
                p += 4;
            }
            else if (st.startsWith("&gt;", p))
            {
                sb.append('>');
                p += 4;
            }
            else if (st.startsWith("&apos;", p))
            {
                sb.append("'");
                p += 6;
            }
            else if (st.startsWith("&quot;", p))
            {
                sb.append("\"");
                p += 6;
            }
            else if (st.startsWith("&#8211;", p))
            {
                sb.append("-");
                p += 7;
            }
            else if (st.startsWith("&nbsp;", p))
            {
                sb.append('\u00a0');
                p += 6;
            }
            else if (st.startsWith("&#x", p))
            {
                // Checked before the plain "&#" branch, which would otherwise try to read "x41" as
                // decimal. "&#x41;" gives 'A'. With no ';', substring throws, value stays -1, and
                // the rest from '&' is copied verbatim before the loop ends.
                int p2 = st.indexOf(';', p);
                String num;

                value = -1;

                try
                {
                    num = st.substring(p + 3, p2);
                    value = Integer.parseInt(num, 16);
                }
                catch (Exception e)
                {
                }

                if (value != -1)
                    sb.append((char) value);

                if (p2 < 0)
                {
                    sb.append(st.substring(p));
                    p2 = st.length() - 1;
                }

                p = p2 + 1;
            }
            else if (st.startsWith("&#", p))
            {
                // "&#65;" gives 'A'. "&#;" fails to parse and is dropped, and p moves past the
                // ';'.
                int p2 = st.indexOf(';', p);
                String num;

                value = -1;

                try
                {
                    num = st.substring(p + 2, p2);
                    value = Integer.parseInt(num);
                }
                catch (Exception e)
                {
                }

                if (value != -1)
                    sb.append((char) value);

                if (p2 < 0)
                {
                    sb.append(st.substring(p));
                    p2 = st.length() - 1;
                }

                p = p2 + 1;
            }
            else if (st.startsWith("&", p))
            {
                // Any other '&' is copied as is, and scanning resumes right after it.
                sb.append("&");
                p++;
            }
        }
        while (p < st.length());

        return sb.toString();
    }

    /**
     * Compares in place, char by char, without building a String from the buffer.
     */
    public static boolean bufferEquals(StringBuffer b, String s)
    {
        int c = s.length();

        if (c != b.length())
            return false;

        for (int i = 0; i < c; i++)
        {
            if (s.charAt(i) != b.charAt(i))
                return false;
        }

        return true;
    }

    /**
     * Compares from the last char backwards; a pattern longer than the buffer never matches.
     */
    public static boolean bufferEndsWith(StringBuffer b, String s)
    {
        int c = s.length();
        int blen = b.length();

        if (c > blen)
            return false;

        for (int i = 0; i < c; i++)
        {
            if (s.charAt(c - i - 1) != b.charAt(blen - i - 1))
                return false;
        }

        return true;
    }

    /**
     * Any char at or below 32, so spaces and control chars, counts as whitespace; trimming happens
     * in place at both ends.
     */
    public static void trimBuffer(StringBuffer buffer)
    {
        while (buffer.length() != 0 && buffer.charAt(0) <= 32)
            buffer.deleteCharAt(0);

        while (buffer.length() != 0 && buffer.charAt(buffer.length() - 1) <= 32)
            buffer.deleteCharAt(buffer.length() - 1);
    }

    /**
     * Copies the chars in [start, end) into a new String.
     */
    public static String bufferSubstring(StringBuffer buffer, int start, int end)
    {
        char[] tmp = new char[end - start];
        buffer.getChars(start, end, tmp, 0);
        return new String(tmp);
    }


    /**
     * Holds a partial UTF-8 sequence for feedByte; utf8Count is how many of its bytes are filled.
     */
    public byte[] utf8Bytes = new byte[3];
    public int utf8Count = 0;
    public int state;
    /**
     * "" right after a start tag, then the text gathered so far. It is set to null once a child
     * appears or the element closes.
     */
    public String textBody = null;
    public String elementName;
    /**
     * Non-null only while a listener-requested capture is running; captureDepth marks which close
     * tag ends it.
     */
    public StringBuffer bodyCapture = null;
    public int captureDepth;
    /**
     * elementName and attributes describe the start tag being read or waiting to be reported, and
     * are cleared once it is reported.
     */
    public Hashtable attributes;

    public String attributeName;
    public Stack tagStack;
    public ParseListener handler;
    public StringBuffer buffer;

    /**
     * The numeric values only tell the states apart; their order carries no meaning.
     */
    private static final int STATE_READHEADER = 22;
    private static final int STATE_WS1 = 0;
    private static final int STATE_READTAGNAME1 = 1;
    private static final int STATE_READATTRS = 15;
    private static final int STATE_WSATTR1 = 16;
    private static final int STATE_READATTRNAME = 17;
    private static final int STATE_WSATTR2 = 18;
    private static final int STATE_READATTREQUAL = 19;
    private static final int STATE_READATTRDQ = 20;
    private static final int STATE_READATTRSQ = 21;
    private static final int STATE_WS2 = 11;
    private static final int STATE_READTAGNAME2 = 12;
    private static final int STATE_COMMENT2 = 13;
    private static final int STATE_FINALATTR = 14;
    private static final int STATE_ENTITIES1 = 6;
    private static final int STATE_READTAG2 = 7;
    private static final int STATE_FINALATTR2 = 10;
    private static final int STATE_COMMENT3 = 8;
    private static final int STATE_CDATA = 9;
    private static final int STATE_AFTERFINALTAG = 23;
    private static final int STATE_HEADER = 5;
    private static final int STATE_COMMENT = 4;
    private static final int STATE_DTD = 2;
    private static final int STATE_DTD2 = 3;
}
