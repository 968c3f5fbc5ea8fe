/*
 * Reads the app's XML resource factory_navigation while the object is being constructed, and pulls
 * out, for one menu type, a provider class name plus three array resource ids for tags, titles and
 * icons. loadConfiguration steps through the parser events and hands start tags to handleStartTag
 * and end tags to handleEndTag. Both handlers share parseContext: its state tracks the nesting
 * NONE, then CONFIG, then MENU_PROVIDER, and its matchesType flag records whether the current
 * menu_provider belongs to this type. Only the closing config tag checks the collected fields, and
 * every failure reaches the caller as an exception.
 */
package de.talnolor.app.menu.factory;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import app.menu.provider.MenuProviderBase;

public class XmlBasedMenuFactory extends MenuProviderBase
{
    public static final String TYPE_DRAWER = "drawer";
    public static final String TYPE_BOTTOM_NAVIGATION = "bottom";

    /**
     * Must be non-null, because handleStartTag calls equals on it for every menu_provider element.
     */
    public final String type;
    public String providerClassName;
    /**
     * Each resource id stays 0 until a matching element resolves its src name, and 0 is the value
     * the end-of-config checks reject.
     */
    public int tagsResId;
    public int titlesResId;
    public int iconsResId;
    /**
     * Set when any menu_provider matches type and never reset, so a single match anywhere in the
     * file is enough.
     */
    public boolean menuProviderFound;
    public ParseContext parseContext;

    public XmlBasedMenuFactory(Context context, String type)
    {
        super(context);
        // Assigned before loadConfiguration runs, because parsing compares this value against each
        // menu_provider type.
        this.type = type;
        loadConfiguration();
    }

    public final void handleStartTag(XmlResourceParser xmlResourceParser)
    {
        // Element names not listed here fall through the switch and are ignored, together with
        // their attributes.
        switch(xmlResourceParser.getName()){
            case "config":{
                // A second config element inside the first finds the state at CONFIG and throws.
                if(parseContext.state == ParseState.NONE){
                    parseContext.state = ParseState.CONFIG;
                } else {
                    throw new ConfigurationException("Configuration must start with 'config' element", null);
                }
                break;
            }
            case "menu_provider":{
                if(parseContext.state == ParseState.CONFIG){
                    parseContext.state = ParseState.MENU_PROVIDER;
                    // Example: with type "drawer", an element <menu_provider type="bottom"> leaves
                    // matchesType false, so its tags, titles and icons children are still checked
                    // for placement but their src values are not read.
                    parseContext.matchesType = type.equals(xmlResourceParser.getAttributeValue(null, "type"));
                    if(parseContext.matchesType){
                        // If several providers match, the last one's class attribute wins. A
                        // missing attribute gives null, which the end-of-config check reports.
                        providerClassName = xmlResourceParser.getAttributeValue(null, "class");
                        menuProviderFound = true;
                    }
                } else {
                    throw new ConfigurationException("'menu_provider' element only allowed in 'config' element", null);
                }
                break;
            }
            case "tags":{
                if(parseContext.state == ParseState.MENU_PROVIDER){
                    if(parseContext.matchesType){
                        tagsResId = getArrayResId(xmlResourceParser.getAttributeValue(null, "src"));
                    }
                } else {
                    throw new ConfigurationException("'tags' element only allowed in 'menu_provider' element", null);
                }
                break;
            }
            case "titles":{
                if(parseContext.state == ParseState.MENU_PROVIDER){
                    if(parseContext.matchesType){
                        titlesResId = getArrayResId(xmlResourceParser.getAttributeValue(null, "src"));
                    }
                } else {
                    throw new ConfigurationException("'titles' element only allowed in 'menu_provider' element", null);
                }
                break;
            }
            case "icons":{
                if(parseContext.state == ParseState.MENU_PROVIDER){
                    if(parseContext.matchesType){
                        iconsResId = getArrayResId(xmlResourceParser.getAttributeValue(null, "src"));
                    }
                } else {
                    throw new ConfigurationException("'icons' element only allowed in 'menu_provider' element", null);
                }
                break;
            }
        }
    }

    public final void handleEndTag(String tag)
    {
        switch(tag){
            case "config":{
                // Validation runs only here, so a document that has no config element at all
                // finishes parsing without any of these checks.
                parseContext.state = ParseState.NONE;
                // validate parse state
                if(!menuProviderFound){
                    throw new ConfigurationException("Configuration for type " + this.type + " is missing!", null);
                }
                if(providerClassName == null){
                    throw new ConfigurationException("No class name defined for type " + this.type + ". Missing class-attribute in 'menu_provider' element!", null);
                }
                // The checks run in this order, so only the first missing piece is reported.
                if(tagsResId == 0){
                    throw new ConfigurationException("'tags' element missing or invalid!", null);
                }
                if(titlesResId == 0){
                    throw new ConfigurationException("'titles' element missing or invalid!", null);
                }
                if(iconsResId == 0){
                    throw new ConfigurationException("'icons' element missing or invalid!", null);
                }
                break;
            }
            case "menu_provider": {
                // Returns the state to CONFIG so a following sibling menu_provider is accepted.
                // matchesType keeps its value until the next menu_provider start overwrites it.
                parseContext.state = ParseState.CONFIG;
                break;
            }
            case "tags":
            case "titles":
            case "icons":{
                // These elements do not change the state when they open, so closing them only
                // restates MENU_PROVIDER.
                parseContext.state = ParseState.MENU_PROVIDER;
                break;
            }
        }
    }

    public int getArrayResId(String value)
    {
        // Looks the name up as an array resource in the app's own package. Android returns 0 when
        // no such resource exists.
        return context.getResources().getIdentifier(
                value, "array", context.getPackageName());
    }

    public void loadConfiguration()
    {
        // An id of 0 means the app has no xml resource with this name.
        int id = context.getResources().getIdentifier("factory_navigation", "xml", context.getPackageName());
        if(id == 0){
            throw new MissingConfigurationException();
        }
        // A new context for each load, so the state starts at NONE.
        parseContext = new ParseContext();
        XmlResourceParser parser = context.getResources().getXml(id);
        // Any exception inside this block is wrapped in a new ConfigurationException with a
        // generic message, including the ConfigurationExceptions the handlers throw. The specific
        // reason is kept as the cause.
        try{
            int event = parser.next();
            while(event != XmlPullParser.END_DOCUMENT){
                switch(event){
                    case XmlPullParser.START_TAG:{
                        handleStartTag(parser);
                        break;
                    }
                    case XmlPullParser.END_TAG: {
                        handleEndTag(parser.getName());
                        break;
                    }
                    default:
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e){
            throw new ConfigurationException("Could not parse navigation menu factory configuration!", e);
        } finally {
            // The parser is closed on both success and failure.
            parser.close();
        }
    }

    /**
     * Thrown before the try block, so it reaches the caller unwrapped, unlike parse failures.
     */
    public static final class MissingConfigurationException extends RuntimeException
    {
        public MissingConfigurationException()
        {
            super("Configuration for navigation menu factory is missing!");
        }
    }

    public static final class ConfigurationException extends RuntimeException
    {
        public ConfigurationException(String message, Exception e)
        {
            super(message, e);
        }
    }

    public enum ParseState
    {
        NONE,
        CONFIG,
        MENU_PROVIDER,
    }

    /**
     * Mutable state shared by handleStartTag and handleEndTag during one run of loadConfiguration.
     */
    public static class ParseContext
    {
        public ParseState state = ParseState.NONE;
        public boolean matchesType = false;
    }
}
