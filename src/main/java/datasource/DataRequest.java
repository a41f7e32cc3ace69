package datasource;

public class DataRequest {
    public final String uri;

    public DataRequest(String uri) {
        this.uri = uri;
    }
}
