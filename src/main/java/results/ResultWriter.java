package results;

public interface ResultWriter {
    Object apply(Object o);
}
