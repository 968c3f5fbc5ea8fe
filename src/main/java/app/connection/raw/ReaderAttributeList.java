/*
 * Presents the attribute list of one section of one connection as an indexed collection, reading
 * each entry from the reader on demand. size() and get() locate the same list: a ushort in field
 * 18 of the section, offset by the int at 58, whose first ushort is the count, followed by ushort
 * string offsets. get() splits each string into a two-character code and a value. It attaches a
 * priority parsed once from the AttributePrios metadata into the reader's shared cache.
 */
package app.connection.raw;

import app.data.Attribute;
import app.data.Holder;
import app.data.Indexed;
import app.wrap.AttributeModel;
import app.wrap.LabeledRange;

import java.util.Hashtable;

/**
 * Attributes of section sectionIndex of connection connectionIndex, resolved through the reader.
 */
public class ReaderAttributeList implements Indexed<Attribute> {
    public BinaryPlanReader reader;
    public int connectionIndex;
    public int sectionIndex;

    public ReaderAttributeList(BinaryPlanReader reader, int connectionIndex, int sectionIndex) {
        this.reader = reader;
        this.connectionIndex = connectionIndex;
        this.sectionIndex = sectionIndex;
    }

    @Override
    public Holder<Attribute> get(int i) {
        int ptr1 = reader.readShortAt(connectionIndex, sectionIndex, 18);
        ptr1 = reader.readInt(58) + ptr1 + 2;
        // Entry i's string offset follows the count, at +2+2*i.
        ptr1 += i * 2;
        ptr1 = reader.readUShort(0 + ptr1);
        String text = reader.readString(ptr1);
        // The first two characters are the code and the value starts at index 5, so characters 2
        // to 4 are dropped; a text shorter than 5 characters makes substring throw.
        String code = text.substring(0, 2);
        String value = text.substring(5);
        int priority = -1;


        // Built once per reader; if there is no metadata or no AttributePrios entry, the cache
        // stays empty and is not rebuilt.
        if (reader.attributeCache == null) {
            reader.attributeCache = new Hashtable<String, Integer>();
            Hashtable<String, String> data = reader.getMetaData();
            if (data != null) {
                String prioList = data.get("AttributePrios");
                if (prioList != null) {
                    int idx = prioList.indexOf("*", 0);
                    while (idx != -1) {
                        // Each item is a star, a two-character code, one separator character, then
                        // the number up to the next star: "*AB:12*CD:3" maps AB to 12 and CD to 3.
                        String coder = prioList.substring(idx + 1, idx + 3);
                        idx += 4;
                        int idx2 = prioList.indexOf("*", idx);
                        String temp;
                        if (idx2 == -1) {
                            temp = prioList.substring(idx, prioList.length());
                        } else {
                            temp = prioList.substring(idx, idx2);
                        }
                        try {
                            // Items whose number does not parse are skipped.
                            reader.attributeCache.put(coder, Integer.valueOf(temp));
                        } catch (Exception exc) {
                        }
                        idx = idx2;
                    }
                }
            }

        }
        // Codes absent from the cache keep priority -1.
        Integer cachedPrio = reader.attributeCache.get(code);
        if (cachedPrio != null) {
            priority = cachedPrio;
        }
        return new LabeledRange<Attribute>(new AttributeModel(code, value, priority), null);
    }

    @Override
    public int size() {
        int ptr1 = reader.readShortAt(connectionIndex, sectionIndex, 18);
        ptr1 = reader.readInt(58) + ptr1;
        ptr1 = reader.readUShort(0 + ptr1);
        return ptr1;
    }
}
