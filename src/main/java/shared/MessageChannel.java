package shared;

import java.nio.ByteBuffer;

/** Sends codec-encoded messages under a channel name through a messenger and decodes the answer. */
public class MessageChannel {
    public interface Reply {
        void reply(Object answer);
    }

    /** The other side: takes the encoded message and answers with encoded bytes (null: no one listens). */
    public interface Messenger {
        void send(String channel, ByteBuffer message, Reply reply);
    }

    public final Messenger messenger;
    public final String name;
    public final codecs.ApiCodec codec;

    public MessageChannel(Messenger messenger, String name, codecs.ApiCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encode(message), answer -> reply.reply(answer == null ? null : codec.decode((ByteBuffer) answer)));
    }
}
