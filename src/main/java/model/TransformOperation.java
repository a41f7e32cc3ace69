package model;

// A transform applied to a field on write.
public interface TransformOperation {
}
