/*
 * Compares the string forms of two objects token by token, advancing each index by the length of
 * the token read, and returns at the first token pair that differs.
 */
package app.ui.bind.sort;

import app.util.AppUtils;

import java.math.BigInteger;
import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Object> {

    @Override
    public int compare(Object ox, Object oy) {

        int result = 0;
        int indexX = 0, indexY = 0;
        String nx, ny, x = ox.toString(), y = oy.toString();
        int lengthX = x.length(), lengthY = y.length();

        while (indexX < lengthX && indexY < lengthY) {
            nx = AppUtils.readToken(x, lengthX, indexX);

            indexX += nx.length();

            ny = AppUtils.readToken(y, lengthY, indexY);
            indexY += ny.length();

            // When both tokens start with a digit they compare as BigInteger, so 9 sorts before 10
            // without overflow; otherwise the comparison is localized.
            if (!AppUtils.isDigit(nx.charAt(0)) || !AppUtils.isDigit(ny.charAt(0))) {
                result = AppUtils.compareLocalized(nx, ny);
            } else {
                result = new BigInteger(nx).compareTo(new BigInteger(ny));
            }

            if (result != 0) {
                return result;
            }
        }

        // When all compared tokens are equal, the shorter string sorts first; for example, lengths
        // 3 and 5 give -2.
        return (lengthX - lengthY);
    }
}
