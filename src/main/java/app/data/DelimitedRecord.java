/*
 * A record of four optional strings and an integer, written as five colon-separated fields.
 * toString writes null strings as empty fields, and parse reads empty fields back as null.
 */
package app.data;

public class DelimitedRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public int fifth = -1;


    public static DelimitedRecord parse(String str) {
        // "a::c:d:7" gives second null and fifth 7. Fewer than five parts throws
        // ArrayIndexOutOfBoundsException, and a non-integer last part throws
        // NumberFormatException.
        String[] parts = str.split(":");
        DelimitedRecord record = new DelimitedRecord();
        record.first = parts[0].length() > 0 ? parts[0] : null;
        record.second = parts[1].length() > 0 ? parts[1] : null;
        record.third = parts[2].length() > 0 ? parts[2] : null;
        record.fourth = parts[3].length() > 0 ? parts[3] : null;
        record.fifth = Integer.parseInt(parts[4]);
        return record;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.first != null ? this.first : "");
        sb.append(":");
        sb.append(this.second != null ? this.second : "");
        sb.append(":");
        sb.append(this.third != null ? this.third : "");
        sb.append(":");
        sb.append(this.fourth != null ? this.fourth : "");
        sb.append(":");
        sb.append(this.fifth);
        return sb.toString();
    }

}
