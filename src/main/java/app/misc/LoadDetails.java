/*
 * Memberless type passed to listeners alongside LoadData.
 */
package app.misc;

public class LoadDetails {
}
