package loading;

// Takes the result of a finished load.
public interface LoadCompleteListener {
    void setValue(Object value);
}
