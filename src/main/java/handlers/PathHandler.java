package handlers;

// Serves the requests under one path prefix.
public interface PathHandler {
}
