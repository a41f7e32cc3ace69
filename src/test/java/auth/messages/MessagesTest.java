/*
 * Checks message classes and repliers. fromList reads fields by position and enforces required
 * ones, and toList writes them back. Each replier's success, fail and replyNull send encoded
 * replies over a ReplyChannel.
 */
package auth.messages;

import static org.junit.Assert.*;

import channel.ReplyChannel;
import common.*;
import extra.*;
import java.util.*;
import org.junit.Test;
import shared.*;

public class MessagesTest {
    static ArrayList<Object> list(Object... v) {
        return new ArrayList<>(Arrays.asList(v));
    }

    static void nonnull(String field, Runnable r) {
        // Every missing required field fails with this exact message naming the field.
        assertEquals("Nonnull field \"" + field + "\" is null.", assertThrows(IllegalStateException.class, r::run).getMessage());
    }

    @Test
    public void messages() {
        PhoneVerification p = PhoneVerification.fromList(list("id-1", "123456"));
        ProviderData d = ProviderData.fromList(list("password", null, Map.of("k", "v")));
        // The int 42 becomes the long 42L in localId and toList, while 1000L is kept as given.
        SessionData s = SessionData.fromList(list(42, 1000L, null, null, "s3cr3t"));
        assertEquals(list("id-1", "123456", list("id-1", "123456"), "password", null, Map.of("k", "v"), 42L,
                list(42L, 1000L, null, null, "s3cr3t")), list(p.verificationId, p.verificationCode, p.toList(),
                d.providerId, d.details, d.metadata, s.localId, s.toList()));
        nonnull("verificationId", () -> PhoneVerification.fromList(list(null, null)));
        nonnull("providerId", () -> ProviderData.fromList(list(null, null, null)));
        nonnull("secretKey", () -> SessionData.fromList(list(1, 2, 3, "t", null)));
        // A short list fails on index access. A Double where a whole number is read fails the cast
        // instead of being converted.
        assertThrows(IndexOutOfBoundsException.class, () -> PhoneVerification.fromList(list("id-1")));
        assertThrows(ClassCastException.class, () -> SessionData.fromList(list(1.0, null, null, null, "k")));
    }

    /**
     * A replier factory taking the result list, the channel and the method index i.
     */
    interface F { Result make(ArrayList r, ReplyChannel c, int i); }

    // v[i]: what index i takes; ex and ex + 1 use wrapException.
    static void replies(F f, int ex, Object... v) {
        // Trace for res ["t"]: fail sends [simple name, "e", null]; success inserts v[i] at the
        // front and sends res; replyNull inserts null and sends res again. That leaves res [null,
        // v[i], "t"], sent twice by reference.
        for (int i = 0; i < v.length; i++) {
            ArrayList<Object> res = list("t"), sent = list();
            Result r = f.make(res, sent::add, i);
            // Only at indexes ex and ex + 1 does fail take an Exception, so an Error there is
            // rejected by the cast; elsewhere an Error is used.
            Throwable th = i == ex || i == ex + 1 ? new Exception("e") : new Error("e");
            assertThrows(ClassCastException.class, () -> r.success(new Object()));
            if (th instanceof Exception) assertThrows(ClassCastException.class, () -> r.fail(new Error()));
            r.fail(th);
            r.success(v[i]);
            ((VoidResult) r).replyNull();
            assertEquals(list(list(th.getClass().getSimpleName(), "e", null), res, res), sent);
            assertEquals(list(null, v[i], "t"), res);
        }
    }

    ResultData rd = new ResultData();
    DetailsData dd = new DetailsData();
    List<String> l = List.of("a", "b");
    Map<?, ?> m = Map.of("k", 1);
    String s = "abc";

    @Test
    public void responseReplier() {
        // Index 16 and 17 are the exception-wrapping methods here; each value is what that index's
        // success must accept.
        replies(ResponseReplier::new, 16, rd, rd, null, null, s, null, null, rd, dd, null, rd, dd, rd, s, null, null,
                null, l, null, null, new SharedData(), null, new SharedData(), null, null, new ExtraData(), s,
                new ExtraInfo(), m);
    }

    @Test
    public void authResponseReplier() {
        ExtraDetails ed = new ExtraDetails();
        replies(AuthResponseReplier::new, 16, rd, ed, ed, s, ed, ed, rd, dd, dd, new SummaryData(), rd, ed,
                new SessionData(), s, ed, l, null, new CommonData(), s, new SharedInfo(), new SharedInfo(), l,
                s, null, null, null, new byte[] {1, 2}, s, m);
    }

    @Test
    public void providerResponseReplier() {
        ExtraInfo ei = new ExtraInfo();
        // Here the exception-wrapping methods sit at indexes 15 and 16.
        replies(ProviderResponseReplier::new, 15, rd, l, s, s, s, new InfoData(), rd, dd, ei, rd, rd, rd, s, ei,
                new StatusData(), null, new CommonInfo(), s, null, null, s, s, null, null, s, s, m, null, null);
    }
}
