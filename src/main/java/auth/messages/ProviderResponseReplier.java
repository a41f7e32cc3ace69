/*
 * Sends the result of an operation over a ReplyChannel, with caseIndex deciding the expected
 * success type and the error wrapper. A successful value is prepended to the caller's results list
 * and the list is sent. A failure sends only a wrapped error. The four reply helpers share that
 * prepend-and-send step, and success delegates to them by index.
 */
package auth.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import channel.ReplyChannel;
import common.CommonInfo;
import common.CommonResult;
import errors.ErrorMapper;
import exceptions.ExceptionMapper;
import extra.ExtraInfo;
import extra.ExtraResult;
import shared.SharedResult;

/**
 * The object can be passed as any of the five result interfaces; only caseIndex steers its
 * behaviour.
 */
public final class ProviderResponseReplier implements Result, VoidResult, CommonResult, SharedResult, ExtraResult {
    public final int caseIndex;
    public final ArrayList results;
    public final ReplyChannel reply;

    public ProviderResponseReplier(ArrayList arrayList, ReplyChannel replyChannel, int index) {
        this.caseIndex = index;
        this.results = arrayList;
        this.reply = replyChannel;
    }

    /**
     * Inserts value at index 0 and sends results. Every arm behaves alike, so caseIndex has no
     * effect on the outcome here.
     */
    public final void replyValue(ResultData value) {
        switch (this.caseIndex) {
            case 0:
            case 6:
            case 9:
            case 10:
                results.add(0, value);
                reply.send(results);
                return;
            default:
                results.add(0, value);
                reply.send(results);
                return;
        }
    }

    /**
     * Signals completion with null at index 0 before sending, the same shape replyNull produces.
     */
    public final void replyVoid() {
        switch (this.caseIndex) {
            case 15:
            case 18:
            case 19:
            case 22:
            case 23:
            case 27:
                results.add(0, null);
                reply.send(results);
                return;
            default:
                results.add(0, null);
                reply.send(results);
                return;
        }
    }

    public final void replyString(String value) {
        switch (this.caseIndex) {
            case 2:
            case 3:
            case 4:
            case 12:
            case 17:
            case 20:
            case 21:
            case 24:
                results.add(0, value);
                reply.send(results);
                return;
            default:
                results.add(0, value);
                reply.send(results);
                return;
        }
    }

    /**
     * Case 8 and the default arm both send results led by null.
     */
    @Override
    public final void replyNull() {
        switch (this.caseIndex) {
            case 8:
                results.add(0, null);
                reply.send(results);
                return;
            default:
                results.add(0, null);
                reply.send(results);
                return;
        }
    }

    /**
     * Sends only the wrapped error. Indexes 0 to 12 and 14 use wrapError, and 15 and 16 use
     * ExceptionMapper. Indexes 17 to 23 use wrapSharedError. Indexes 13 and 24 to 28 use
     * wrapExtraError, and so does any index outside 0 to 28.
     */
    @Override
    public final void fail(Throwable th) {
        switch (this.caseIndex) {
            case 0:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 1:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 2:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 3:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 4:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 5:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 6:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 7:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 8:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 9:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 10:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 11:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 12:
                reply.send(ErrorMapper.wrapError(th));
                return;
            // Case 13 shares its arm with default, so an index such as 29 or -1 is wrapped the
            // same way as 13.
            case 13:
            default:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
            case 14:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 15:
                // Requires th to be an Exception. An Error throws ClassCastException, and no reply
                // goes out.
                reply.send(ExceptionMapper.wrapException((Exception) th));
                return;
            case 16:
                reply.send(ExceptionMapper.wrapException((Exception) th));
                return;
            case 17:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 18:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 19:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 20:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 21:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 22:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 23:
                reply.send(ErrorMapper.wrapSharedError(th));
                return;
            case 24:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
            case 25:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
            case 26:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
            case 27:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
            case 28:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
        }
    }

    /**
     * Casts t to the type expected for caseIndex, then replies directly or through a helper. A
     * mismatched type throws ClassCastException before results changes. Indexes 8 and 13 have no
     * case here and reach the default arm, which expects an ExtraInfo.
     */
    @Override
    public final void success(Object t) {
        switch (this.caseIndex) {
            case 0:
                replyValue((ResultData) t);
                return;
            case 1:
                // The list is added as a single element, so [x] becomes [list, x] rather than
                // being flattened.
                results.add(0, (List) t);
                reply.send(results);
                return;
            case 2:
                replyString((String) t);
                return;
            case 3:
                replyString((String) t);
                return;
            case 4:
                replyString((String) t);
                return;
            case 5: {
                InfoData info = (InfoData) t;
                results.add(0, info);
                reply.send(results);
                return;
            }
            case 6:
                replyValue((ResultData) t);
                return;
            case 7: {
                DetailsData details = (DetailsData) t;
                results.add(0, details);
                reply.send(results);
                return;
            }
            case 9:
                replyValue((ResultData) t);
                return;
            case 10:
                replyValue((ResultData) t);
                return;
            case 11:
                replyValue((ResultData) t);
                return;
            case 12:
                replyString((String) t);
                return;
            case 14: {
                StatusData status = (StatusData) t;
                results.add(0, status);
                reply.send(results);
                return;
            }
            // The Void cast passes null; replyVoid then sends null in place of t.
            case 15: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 16: {
                CommonInfo info = (CommonInfo) t;
                results.add(0, info);
                reply.send(results);
                return;
            }
            case 17:
                replyString((String) t);
                return;
            case 18: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 19: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 20:
                replyString((String) t);
                return;
            case 21:
                replyString((String) t);
                return;
            case 22: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 23: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 24:
                replyString((String) t);
                return;
            case 25:
                replyString((String) t);
                return;
            case 26:
                // The map is placed whole at index 0.
                results.add(0, (Map) t);
                reply.send(results);
                return;
            case 27: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 28: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            // Taken by indexes 8 and 13, by 29 and above, and by negative indexes.
            default: {
                ExtraInfo info = (ExtraInfo) t;
                results.add(0, info);
                reply.send(results);
                return;
            }
        }
    }
}
