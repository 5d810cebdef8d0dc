/*
 * Walks one reply from left to right: each nextString returns the text up to the next '~' or the
 * end of the reply, then moves past that separator, and nextInt parses that field as a decimal
 * int.
 */
package engine.net;

/**
 * Reads the '~'-separated fields of a reply in order.
 */
public class ResponseParser {

    private final String reply;
    private int position = 0;

    public ResponseParser(String reply) {
        this.reply = reply;
    }

    public String nextString() {
        int end = reply.indexOf('~', position);
        if (end < 0) {
            end = reply.length();
        }
        String field = reply.substring(position, end);
        position = end + 1;
        return field;
    }

    public int nextInt() {
        return Integer.parseInt(nextString());
    }
}
