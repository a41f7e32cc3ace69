/*
 * Empty message type; it declares no members.
 */
package auth.messages;

public class InfoData {
}
