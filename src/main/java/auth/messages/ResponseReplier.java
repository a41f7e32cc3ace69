/*
 * Delivers an operation's outcome over a ReplyChannel, with caseIndex choosing the success type
 * and the error wrapper. A success value is inserted at the front of the caller-supplied results
 * list before the list is sent. A failure sends a single wrapped error instead. Several indexes
 * reuse the replyValue, replyString and replyVoid helpers, and unmatched indexes default to a void
 * reply.
 */
package auth.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import channel.ReplyChannel;
import common.CommonResult;
import errors.ErrorMapper;
import exceptions.ExceptionMapper;
import extra.ExtraData;
import extra.ExtraInfo;
import extra.ExtraResult;
import shared.SharedData;
import shared.SharedResult;

/**
 * Implements five result interfaces; no field records which one a caller used, so caseIndex alone
 * selects every branch.
 */
public final class ResponseReplier implements Result, VoidResult, CommonResult, SharedResult, ExtraResult {
    public final int caseIndex;
    /**
     * Mutated by each reply: the new value goes to index 0 and the list object itself is what gets
     * sent.
     */
    public final ArrayList results;
    public final ReplyChannel reply;

    public ResponseReplier(ArrayList arrayList, ReplyChannel replyChannel, int index) {
        this.caseIndex = index;
        this.results = arrayList;
        this.reply = replyChannel;
    }

    /**
     * Prepends value and sends the list. The listed indexes and the default arm do the same thing.
     */
    public final void replyValue(ResultData value) {
        switch (this.caseIndex) {
            case 0:
            case 1:
            case 7:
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
     * Reports completion by inserting null at index 0 and sending the list.
     */
    public final void replyVoid() {
        switch (this.caseIndex) {
            case 16:
            case 18:
            case 19:
            case 21:
            case 23:
            case 24:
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
     * Both arms insert the string at index 0 and send the list.
     */
    public final void replyString(String value) {
        switch (this.caseIndex) {
            case 4:
            case 13:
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
     * Sends results led by null, whichever arm is taken.
     */
    @Override
    public final void replyNull() {
        switch (this.caseIndex) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 9:
            case 14:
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
     * Sends only the wrapped error and leaves results unchanged. Indexes 0 to 15 use wrapError,
     * and 16 and 17 use ExceptionMapper. Indexes 18 to 24 use wrapSharedError, while 25 and above,
     * and negative indexes, use wrapExtraError.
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
            case 13:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 14:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 15:
                reply.send(ErrorMapper.wrapError(th));
                return;
            case 16:
                // The cast requires th to be an Exception. An Error throws ClassCastException
                // before anything is sent.
                reply.send(ExceptionMapper.wrapException((Exception) th));
                return;
            case 17:
                reply.send(ExceptionMapper.wrapException((Exception) th));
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
                reply.send(ErrorMapper.wrapSharedError(th));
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
            default:
                reply.send(ErrorMapper.wrapExtraError(th));
                return;
        }
    }

    /**
     * Casts t to the type tied to caseIndex and replies. A wrong type throws ClassCastException
     * before results changes. Indexes with no case here (2, 3, 5, 6, 9, 14 and 15) fall to the
     * default arm, along with 29 and above and negatives. That arm accepts only a null Void and
     * sends null as the result.
     */
    @Override
    public final void success(Object t) {
        switch (this.caseIndex) {
            case 0:
                replyValue((ResultData) t);
                return;
            case 1:
                replyValue((ResultData) t);
                return;
            case 4:
                replyString((String) t);
                return;
            case 7:
                replyValue((ResultData) t);
                return;
            // The inner switch on the same field has two identical arms, so indexes 8 and 11 both
            // prepend the DetailsData.
            case 8: {
                DetailsData details = (DetailsData) t;
                switch (this.caseIndex) {
                    case 8:
                        results.add(0, details);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, details);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 10:
                replyValue((ResultData) t);
                return;
            case 11: {
                DetailsData details = (DetailsData) t;
                switch (this.caseIndex) {
                    case 8:
                        results.add(0, details);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, details);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 12:
                replyValue((ResultData) t);
                return;
            case 13:
                replyString((String) t);
                return;
            // The Void cast succeeds for null; replyVoid then sends null instead of t.
            case 16: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 17:
                // The list is inserted as one element, not merged into results.
                results.add(0, (List) t);
                reply.send(results);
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
            // Indexes 20 and 22 both reach an arm that prepends the SharedData; the inner label
            // does not change what is sent.
            case 20: {
                SharedData data = (SharedData) t;
                switch (this.caseIndex) {
                    case 20:
                        results.add(0, data);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, data);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 21: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 22: {
                SharedData data = (SharedData) t;
                switch (this.caseIndex) {
                    case 20:
                        results.add(0, data);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, data);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 23: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 24: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            // The ExtraData object goes to index 0 unchanged.
            case 25:
                results.add(0, (ExtraData) t);
                reply.send(results);
                return;
            case 26:
                replyString((String) t);
                return;
            case 27:
                results.add(0, (ExtraInfo) t);
                reply.send(results);
                return;
            case 28:
                // The map is inserted whole as the first element.
                results.add(0, (Map) t);
                reply.send(results);
                return;
            // Any value other than null fails the Void cast with ClassCastException.
            default: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
        }
    }
}
