package a4;

// the source handed to the kind-0 holder
public class HolderSource {
}
