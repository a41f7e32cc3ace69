package o4;

public class SharedConverterHolder {
    // Holds the converter between framework objects and their boundary handlers.
    public static j.ConverterHolder a = new j.ConverterHolder();
}
