/*
 * Forwards each source event to a composite source together with the argument fixed at
 * construction, alongside the source and timeline.
 */
package app.misc;

public final class ForwardingListener implements SourceCaller {
    public final Object argument;
    public final CompositeSource target;

    public ForwardingListener(CompositeSource target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onEvent(BaseSource mediaSource, common.MediaTimeline timeline) {
        this.target.onChildInfoRefreshed(this.argument, mediaSource, timeline);
    }
}
