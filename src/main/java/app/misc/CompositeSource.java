/*
 * Source built from child sources, called back when a child's timeline is refreshed.
 */
package app.misc;

public abstract class CompositeSource extends BaseSource {
    public abstract void onChildInfoRefreshed(Object id, BaseSource source, common.MediaTimeline timeline);
}
