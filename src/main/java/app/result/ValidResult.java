/*
 * Result that pairs a ValidType with a user token. Its getCode derives the code from the type, not
 * from the code field, which is set to 0.
 */
package app.result;

import de.talnolor.cloud.model.ValidType;

public class ValidResult extends ResultBase {

    public ValidType type;
    public String userToken;

    public ValidResult(final ValidType validType, String userToken, int userId) {
        super(0);
        this.type = validType;
        this.userToken = userToken;
    }

    public int getCode() {
        // A null type or an ordinal above 4 gives 201; for example, ordinal 2 gives 305.
        if (type == null) return 201;

        // result code by position of the type in ValidType
        return switch (type.ordinal()) {
            case 0 -> 0;
            case 1 -> 101;
            case 2 -> 305;
            case 3 -> 400;
            case 4 -> 606;
            default -> 201;
        };
    }
}
