package app.map.common;

import android.util.SparseArray;

/**
 * helper class to make return codes for results obsolete
 */
public enum ResultCode {
    /**
     * successful call
     */
    SUCCESS(0),
    /**
     * did not work
     */
    FAIL(1),
    /**
     * this is just ok as it is not needed
     */
    NOT_NEEDED(2);

    /**
     * static lookup
     */
    public static SparseArray<ResultCode> BY_CODE = new SparseArray<>();

    static {
        for (ResultCode resultCode : values()) {
            // Codes 0 to 2 are unique. SparseArray.get returns null for any other code.
            BY_CODE.put(resultCode.code, resultCode);
        }
    }

    /**
     * the code to represent
     */
    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
