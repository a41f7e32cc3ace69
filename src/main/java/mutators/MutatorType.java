/*
 * Lists three mutator kinds, TRANSFORM, CLIP_RECT and CLIP_RRECT, in that ordinal order.
 */
package mutators;

public enum MutatorType {
    TRANSFORM,
    CLIP_RECT,
    CLIP_RRECT
}
