/*
 * Empty message type with no fields or methods.
 */
package auth.messages;

public class ResultData {
}
