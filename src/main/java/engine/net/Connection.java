package engine.net;

/**
 * There is no game server: every request is answered by the listener's own offline reply builder.
 */
public class Connection {

    /**
     * Every error message handed to a listener starts with this text.
     */
    public static String errorText = "";

    public void send(String request, Listener listener) {
        String reply = listener.buildOfflineReply();
        if (reply.length() == 0) {
            listener.onError(errorText + " no reply to " + request);
            return;
        }
        listener.onServerReply(reply);
    }
}
