package entries;

import handlers.PathHandler;

// A path prefix and the handler that serves it.
public record HandlerEntry(String path, PathHandler handler) {
}
