/*
 * Two shared settings: a progress display switch, initially off, and a timeout, initially zero.
 */
package engine.net;

public class Messages {

    public static boolean showProgress = false;

    public static int timeout = 0;
}
