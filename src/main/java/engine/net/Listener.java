package engine.net;

/**
 * Receives the reply to a request sent through Connection.
 */
public interface Listener {

    void onServerReply(String reply);

    void onError(String message);

    /**
     * Builds the reply to the request just sent, from the listener's own state.
     */
    String buildOfflineReply();
}
