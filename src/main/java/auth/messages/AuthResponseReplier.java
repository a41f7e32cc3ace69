/*
 * Routes the outcome of an asynchronous operation back over a ReplyChannel, with caseIndex, fixed
 * at construction, deciding how each outcome is packaged. A success value is cast to the type
 * expected for that index, inserted at the front of the caller's results list, and the whole list
 * is sent. A failure is turned into an error payload by ErrorMapper or ExceptionMapper and sent
 * alone, leaving the list untouched. The replyValue, replyVoid, replyString and replyNull helpers
 * share the same prepend-and-send step, and success delegates to them for several indexes.
 */
package auth.messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import channel.ReplyChannel;
import common.CommonData;
import common.CommonResult;
import errors.ErrorMapper;
import exceptions.ExceptionMapper;
import extra.ExtraDetails;
import extra.ExtraResult;
import shared.SharedInfo;
import shared.SharedResult;

/**
 * Implements five result interfaces at once. Which interface a caller used is not recorded, so
 * caseIndex alone decides the cast in success and the wrapper chosen in fail.
 */
public final class AuthResponseReplier implements Result, VoidResult, CommonResult, SharedResult, ExtraResult {
    /**
     * Selects the branch in every switch below. Indexes 0 to 28 have their own cases in fail,
     * except 4; any other value takes the default arms.
     */
    public final int caseIndex;
    /**
     * Supplied by the caller and changed in place. Each reply inserts its value at index 0,
     * shifting existing elements right, then sends this same list object.
     */
    public final ArrayList results;
    /**
     * Receives either the results list on success or a single wrapped error on failure.
     */
    public final ReplyChannel reply;

    public AuthResponseReplier(ArrayList arrayList, ReplyChannel replyChannel, int index) {
        this.caseIndex = index;
        this.results = arrayList;
        this.reply = replyChannel;
    }

    /**
     * Prepends value and sends the list, and both arms do the same. A list holding [a] is
     * therefore sent as [value, a] for any caseIndex, and a null value becomes a null first
     * element.
     */
    public final void replyValue(ResultData value) {
        switch (this.caseIndex) {
            case 0:
            case 6:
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
     * Reports completion with no payload by putting null at index 0. On the channel this looks the
     * same as a replyNull reply.
     */
    public final void replyVoid() {
        switch (this.caseIndex) {
            case 16:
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
     * Both arms prepend the string and send, so the listed indexes behave like every other index.
     */
    public final void replyString(String value) {
        switch (this.caseIndex) {
            case 3:
            case 13:
            case 18:
            case 22:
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
     * Sends results led by null; the grouped indexes and the default arm act alike.
     */
    @Override
    public final void replyNull() {
        switch (this.caseIndex) {
            case 1:
            case 2:
            case 5:
            case 11:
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
     * Sends only the wrapped error and never adds to results. Indexes 0 to 3 and 5 to 15 use
     * wrapError, and 16 and 17 use ExceptionMapper. Indexes 18 to 25 use wrapSharedError. Indexes
     * 26 to 28 use wrapExtraError, and so do 4, 29 and above, and negative indexes through the
     * default arm.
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
                // The cast requires th to be an Exception. Passing an Error throws
                // ClassCastException, and nothing is sent.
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
                reply.send(ErrorMapper.wrapSharedError(th));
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
     * Casts t to the type tied to caseIndex, then replies through a helper or a direct
     * prepend-and-send. A t of the wrong type throws ClassCastException before results changes.
     * Indexes with no case here (1, 2, 4, 5, 11 and 14) fall to the default arm, where t must be
     * an ExtraDetails.
     */
    @Override
    public final void success(Object t) {
        switch (this.caseIndex) {
            case 0:
                replyValue((ResultData) t);
                return;
            case 3:
                replyString((String) t);
                return;
            case 6:
                replyValue((ResultData) t);
                return;
            // The inner switch reads the same field and both of its arms prepend the DetailsData,
            // so indexes 7 and 8 send the same shape.
            case 7: {
                DetailsData details = (DetailsData) t;
                switch (this.caseIndex) {
                    case 7:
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
            case 8: {
                DetailsData details = (DetailsData) t;
                switch (this.caseIndex) {
                    case 7:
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
            case 9:
                results.add(0, (SummaryData) t);
                reply.send(results);
                return;
            case 10:
                replyValue((ResultData) t);
                return;
            case 12:
                results.add(0, (SessionData) t);
                reply.send(results);
                return;
            case 13:
                replyString((String) t);
                return;
            case 15: {
                List list = (List) t;
                switch (this.caseIndex) {
                    case 15:
                        results.add(0, list);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, list);
                        reply.send(results);
                        break;
                }
                return;
            }
            // The Void cast succeeds for null. The value is dropped, and replyVoid sends null in
            // its place.
            case 16: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            case 17:
                results.add(0, (CommonData) t);
                reply.send(results);
                return;
            case 18:
                replyString((String) t);
                return;
            // Indexes 19 and 20 both end up prepending the SharedInfo; the inner case label does
            // not change what is sent.
            case 19: {
                SharedInfo info = (SharedInfo) t;
                switch (this.caseIndex) {
                    case 19:
                        results.add(0, info);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, info);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 20: {
                SharedInfo info = (SharedInfo) t;
                switch (this.caseIndex) {
                    case 19:
                        results.add(0, info);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, info);
                        reply.send(results);
                        break;
                }
                return;
            }
            // Like 15, the list is inserted as one element, whichever inner arm runs.
            case 21: {
                List list = (List) t;
                switch (this.caseIndex) {
                    case 15:
                        results.add(0, list);
                        reply.send(results);
                        break;
                    default:
                        results.add(0, list);
                        reply.send(results);
                        break;
                }
                return;
            }
            case 22:
                replyString((String) t);
                return;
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
            case 25: {
                Void unused = (Void) t;
                replyVoid();
                return;
            }
            // The byte array is inserted as a single element, not spread across the list.
            case 26:
                results.add(0, (byte[]) t);
                reply.send(results);
                return;
            case 27:
                replyString((String) t);
                return;
            case 28:
                results.add(0, (Map) t);
                reply.send(results);
                return;
            // Reached by 29 and above, by negative indexes, and by the indexes that lack a case
            // above.
            default:
                ExtraDetails details = (ExtraDetails) t;
                results.add(0, details);
                reply.send(results);
                return;
        }
    }
}
