// Stand-in for the media player's optional MIDI extension extractor (loaded by name only).
package com.google.android.exoplayer2.decoder.midi;

public class MidiExtractor implements extractors.Extractor {
    public MidiExtractor() {
    }
}
