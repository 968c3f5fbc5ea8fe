/*
 * Parses a binary plan image, gunzipping it when possible, and offers little-endian reads plus
 * lookups built on them: header fields, NUL-terminated strings, key/value string-pair tables,
 * per-connection section records and per-connection day bitmaps. Most header getters follow the
 * int at offset 70 to a second block and read a field only when that block's first int is at least
 * the field's end offset, falling back to a default otherwise. The constructor must run first
 * because it fixes utf8 and base, which readString and the record-layout getters depend on.
 * Strings are decoded once and then cached by absolute offset.
 */
package app.connection.raw;

import android.util.SparseArray;

import app.hci.HciUtils;
import app.util.AppUtils;

import java.util.Hashtable;
import java.util.Locale;

public final class BinaryPlanReader {
    /**
     * Chosen once in the constructor from getCharset(); readString decodes as UTF-8 when set and
     * as ISO-8859-1 otherwise.
     */
    public boolean utf8 = false;
    /**
     * Offset of the record-layout block, or 0 when the file has none or its struct version is
     * above 1; while it is 0 the layout getters return 0 and isAvailable() is false.
     */
    public int base = 0;
    public boolean unavailable = false;
    /** Reads past the data's end give 0 instead of throwing (a stored answer that may be cut short). */
    public boolean ignoringExceptions = false;
    /**
     * Code-to-priority map that ReaderAttributeList fills lazily from the AttributePrios metadata
     * and shares across every list on this reader; null means not built yet.
     */
    public Hashtable<String, Integer> attributeCache = null;
    /**
     * Keyed by absolute byte offset (after adding the string-area start), so each distinct offset
     * is decoded only once.
     */
    public SparseArray<String> stringCache = new SparseArray<String>();
    public byte[] data;

    public BinaryPlanReader(byte[] planData) {
        try {
            try {
                // Any failure to gunzip, including input that is not gzip at all, leaves the bytes
                // as given.
                data = HciUtils.decompressGzip(planData);
            } catch (Exception E) {
                data = planData;
            }

            // This runs while utf8 is still false, so the charset name itself is decoded as
            // ISO-8859-1 and cached that way.
            String str = getCharset();
            if (str.toUpperCase(Locale.ROOT).equals("UTF-8")) {
                utf8 = true;
            }

            if (data.length < 0x02) {
                throw (new Exception("Empty Data"));
            }


            if (!hasSupportedVersion()) {
                throw new Exception("Wrong Data Version");
            }

            // The struct version can only be read once base is set; keeping base only for versions
            // 0 and 1 makes later versions behave as if there were no layout block.
            int ptr1 = readInt(70);
            if (ptr1 > 0) {
                base = readInt(ptr1 + 12);
                if (getStructVersion() > 1) {
                    base = 0;
                }
            }
        } catch (Throwable ex) {
            // Rethrows the checked exceptions above unchanged, so callers get "Empty Data" or
            // "Wrong Data Version" without a throws clause.
            throw sneakyThrow(ex);
        }
    }


    public int readUShort(int ptr) {
        // When tolerant, any read that would not fit wholly inside data gives 0; otherwise an
        // out-of-range ptr throws ArrayIndexOutOfBoundsException.
        if (ignoringExceptions && (ptr < 0 || ptr + 2 > data.length)) {
            return 0;
        }
        int value = 0;
        // Little-endian: bytes 0x34 0x12 give 0x1234 (4660), so the result always lies in 0 to
        // 65535.
        value = (data[0 + ptr] & 0xFF) + (data[1 + ptr] & 0xFF) * 256;
        return (value);
    }


    public String getProgramVersion() {
        final int ptr1 = readInt(70);
        // The second block must reach offset 36, that is, contain the whole ushort at 34;
        // otherwise "---" is returned.
        if ((ptr1 != 0) && readInt(0 + ptr1) >= 34 + 2) {
            final int ptr2 = readUShort(32 + 2 + ptr1);
            return readString(ptr2);
        }
        return "---";
    }

    public final String getCharset() {
        int ptr1 = readInt(70);

        String defaultCharset = "iso-8859-1";
        if ((ptr1 != 0) && readInt(0 + ptr1) >= 32 + 2) {
            final int ptr2 = readUShort(32 + ptr1);
            return readString(ptr2);
        } else {
            return defaultCharset;
        }
    }

    public Hashtable<String, String> readMetaDataAt(int index) {
        // The format block's type must be 1. When getFormatType() returns 0, this reads the file's
        // own version ushort at offset 0 (5 or 6), so the result is null.
        if (readTableType(getFormatType()) != 1) {
            return null;
        }
        // The ushort at index+18 is the first string-pair index handed to readTable.
        int lookupTable = readUShort(index + 18);
        return readTable(lookupTable);
    }

    public int getFormatType() {
        int ptr1 = readInt(70);
        if ((ptr1 != 0) && readInt(0 + ptr1) >= 24) {
            ptr1 = readInt(20 + ptr1);
            // Only blocks whose leading ushort is 0 or 1 are accepted; anything else reports 0.
            if (readTableType(ptr1) == 0 || readTableType(ptr1) == 1) {
                return ptr1;
            }
        }
        return 0;
    }

    public int getFirstIndex() {
        int ptr1 = readInt(70);
        if (ptr1 == 0 || readInt(0 + ptr1) < 30 + 2) {
            return -1;
        }
        int fi = readUShort(30 + ptr1);
        // 0xFFFF means no such index and is reported as -1, the same as an absent field.
        return (fi != 0xFFFF) ? fi : -1;
    }

    public int getDayCount() {
        return readUShort(30);
    }

    public int getRecordCount() {
        if (base == 0) {
            return 0;
        }

        // Struct version 0 uses fixed sizes (4, 8 and 8 in these getters) instead of stored ones.
        if (getStructVersion() == 0) {
            return 4;
        } else {
            return readUShort(4 + base);
        }
    }


    public int getRecordWidth() {
        if (base == 0) {
            return 0;
        }

        if (getStructVersion() == 0) {
            return 8;
        } else {
            return readUShort(6 + base);
        }
    }

    public int getBaseOffset() {
        return base;
    }

    public int getEntrySize() {
        if (base == 0) {
            return 0;
        }

        if (getStructVersion() == 0) {
            return 8;
        } else {
            return readUShort(8 + base);
        }
    }


    public int getStructVersion() {
        if (base == 0) {
            return 1;
        } else {
            return readUShort(0 + base);
        }
    }


    public int getDataOffset() {
        return base + readUShort(12 + base);
    }

    public int getExtraSize() {
        // An extra size is read only when the record count exceeds 10; with 10 or fewer it is 0,
        // so readIndex adds no row stride.
        if (getRecordCount() <= 10) {
            return 0;
        } else {
            return readUShort(10 + base);
        }
    }

    public int getTimeBase() {
        return readUShort(42);
    }

    public int getDateBase() {
        return readUShort(40);
    }

    public boolean isAvailable() {
        return base > 0 && !unavailable;
    }


    public boolean isRealtime() {
        // Bit 1 of the int at offset 66; ConnectionScanner uses it to raise its result cap from 3
        // to 50.
        return ((readInt(66) & 2) == 2);
    }

    public boolean hasSupportedVersion() {
        // The leading ushort must be exactly 5 or 6, and the constructor rejects anything else.
        return (readUShort(0) == 5 || readUShort(0) == 6);
    }

    public boolean isVersion6OrLater() {
        return (readUShort(0) >= 6);
    }

    public String getValueForKey(int lookupTable, String key) {
        if (!isVersion6OrLater()) {
            return null;
        } else {
            String[] pair;
            int i = lookupTable;
            // Walks consecutive pair indices from lookupTable and returns the first pair whose key
            // matches; a "---" key ends the table, and the index stays below 65536.
            while (i < 65536) {
                pair = readStringPair(i);
                i++;
                if (pair[0].equals("---")) {
                    break;
                }
                if (pair[0].equals(key)) {
                    return pair[1];
                }
            }
            return null;
        }
    }

    /**
     * i is relative to the string area, whose start is the int at offset 36; the string ends at
     * the first 0 byte, which is not included.
     */
    public String readString(int i) {
        int j = 0;
        i += readInt(36);
        String str = stringCache.get(i);
        if (str == null) {
            while (true) {
                byte[] bArr = data;
                // A string that runs off the end gives "" when tolerant, and that result is not
                // cached.
                if (ignoringExceptions && (i < 0 || i + j >= bArr.length)) {
                    return "";
                }
                if (bArr[i + j] == 0) {
                    break;
                }
                j++;
            }
            if (utf8) {
                str = AppUtils.decodeBytes(data, i, j, "UTF-8");
            } else {
                str = AppUtils.decodeBytes(data, i, j, "ISO-8859-1");
            }
            stringCache.put(i, str);
        }
        return str;
    }

    public Hashtable<String, String> getMetaData() {
        int ptr1 = readInt(70);
        // The metadata pointer is the int at 48 in the second block, so the block must reach 52.
        if (ptr1 == 0 || readInt(0 + ptr1) < 48 + 4) {
            return null;
        }
        ptr1 = readInt(48 + ptr1);
        return readTable(ptr1);
    }

    public Hashtable<String, String> readTable(int lookupTable) {
        if (!isVersion6OrLater()) {
            return null;
        }
        int i;
        String[] pair;
        Hashtable<String, String> table = new Hashtable<String, String>();
        i = lookupTable;
        // Same walk as getValueForKey, but on duplicate keys the later pair overwrites the earlier
        // one.
        while (i < 65536) {
            pair = readStringPair(i);
            i++;
            if (pair[0].equals("---")) {
                break;
            }
            table.put(pair[0], pair[1]);
        }

        return table;
    }

    public int readInt(int i) {
        if (ignoringExceptions && (i < 0 || i + 4 > data.length)) {
            return 0;
        }
        int j;
        // Little-endian; a top byte of 0x80 or more makes the sum overflow into a negative int.
        j = ((data[0 + i] & 0xFF) + (data[1 + i] & 0xFF) * 256 + (data[2 + i] & 0xFF) * 65536 + (data[3 + i] & 0xFF) * 16777216);
        return (j);
    }

    public int readTableType(int ptr) {
        return readUShort(0 + ptr);
    }

    public Hashtable<String, String> readTableByIndex(int lookupTable, int value) {
        // A negative value selects the global table, whose first pair index is the ushort at
        // lookupTable*2 in the lookup block; otherwise the index comes from field 16 of section
        // value of connection lookupTable.
        if (value < 0) {
            int ptr2;
            ptr2 = getLookupOffset();
            if (ptr2 == 0) {
                return null;
            }
            ptr2 = readUShort(ptr2 + (lookupTable * 2)); // lookup table entry value
            return readTable(ptr2);
        } else {
            int ptr2 = readShortAt(lookupTable, value, 16);
            return readTable(ptr2);
        }
    }

    public int readIndex(int connIndex, int index1, int index2) {
        // Finds a ushort in the record at index1*entrySize, then uses it plus index2 as a row
        // number in the data area of extraSize-byte rows and reads the ushort 24 bytes into that
        // row.
        connIndex = connIndex + getRecordWidth() + (index1 * getEntrySize()) + 12;
        int ptr = readUShort(connIndex);
        ptr = getDataOffset() + (ptr + index2) * getExtraSize() + 24;
        return readUShort(ptr);
    }

    public String[] readStringPair(int index) {
        int ptr1 = readInt(70);
        if (ptr1 == 0 || readInt(0 + ptr1) < 40) {
            return null;
        }
        int lookupTable = readInt(36 + ptr1);

        if (lookupTable == 0) {
            return null;
        }

        String[] lookupPair = new String[2];
        // Each pair takes 4 bytes, two ushort string offsets; index 3 reads the ushorts at
        // lookupTable+12 and lookupTable+14.
        int entry = lookupTable + index * 4;
        lookupPair[0] = readString(readUShort(entry));
        lookupPair[1] = readString(readUShort(entry + 2));
        return lookupPair;
    }


    public int getLookupOffset() {
        int ptr1 = readInt(70);
        if ((ptr1 != 0) && readInt(0 + ptr1) >= 48) {
            return readInt(44 + ptr1);
        }
        return 0;
    }

    public String readStringAt(int i, int j, int k) {
        // Connection i has a 12-byte entry at 74+12*i, and the int 2 bytes into it locates its
        // sections relative to 74. Sections lie 20 bytes apart and k is a byte offset within one,
        // so i=2, j=1, k=16 reads the ushort at readInt(100)+74+20+16.
        int ptr2 = readInt(i * 12 + 74 + 2);
        ptr2 += 74;
        ptr2 += j * 20;
        ptr2 += k;
        int ptr1 = readUShort(ptr2);
        return readString(ptr1);
    }

    public int readShortAt(int i, int j, int k) {
        int ptr2 = readInt(i * 12 + 74 + 2);
        ptr2 += 74;
        ptr2 += j * 20;
        ptr2 += k;
        return readUShort(ptr2);
    }


    public boolean isBitSet(int i, int j) {
        int k = j + 0;
        // The ushort at 74+12*i is the offset, past readInt(32), of a block whose ushorts at +2
        // and +4 give the first covered byte and the byte count; the bits start at +6, most
        // significant bit first.
        int conn = readUShort(i * 12 + 74 + 0);
        int start = readInt(32) + conn;
        start = readUShort(2 + start);
        start *= 8;

        if (start <= k) {
            int end = readInt(32) + conn;
            end = readUShort(4 + end);
            end *= 8;
            end += start;

            if (end > k) {
                int debug = k - start;
                // Example: a start byte of 3 gives start bit 24, so j=30 selects bit 6 of the
                // block's first byte, which is mask 1<<1.
                int ptr2 = readInt(32) + conn + 6 + (debug >> 3);
                int debug2 = data[ptr2];
                if ((debug2 & 1 << (7 - (debug & 7))) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
