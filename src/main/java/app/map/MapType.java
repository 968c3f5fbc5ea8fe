/*
 * Pairs each map type with an int code. The static block fills byCode for lookup by code, and
 * toString gives the code as text, so SATELLITE prints "1".
 */
package app.map;

import android.util.SparseArray;

public enum MapType {
    NORMAL(0),
    SATELLITE(1),
    EMPTY(2);

    public final int code;
    public static SparseArray<MapType> byCode = new SparseArray<>();

    MapType(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + code;
    }

    static {
        MapType[] values = values();
        for (MapType type : values) {
            byCode.put(type.code, type);
        }
    }
}
