/*
 * Pairs a field path with the transform operation to apply at it.
 */
package model;

import paths.FieldPath;

public record FieldTransform(FieldPath path, TransformOperation operation) {
}
