// Stand-in for the embedding engine's stack of view mutators (transforms and clips).
package io.flutter.embedding.engine.mutatorsstack;

public class FlutterMutatorsStack {
}
