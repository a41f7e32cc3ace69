/*
 * Receives string messages through onMessage.
 */
package app.media;

public interface Player {
    void onMessage(String message);
}
