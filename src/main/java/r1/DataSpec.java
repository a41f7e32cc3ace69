package r1;

// the data spec, only passed along
public class DataSpec {
}
