/*
 * Holds a license URL, a flag for forcing that URL, a data source factory, and a map of request
 * properties that are set one at a time.
 */
package http;

import datasource.DataSourceFactory;

import java.util.HashMap;

public class HttpDrmCallback {
    public final String licenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final DataSourceFactory dataSourceFactory;
    /**
     * Starts empty for each instance; the map is final, but its entries change through
     * setRequestProperty.
     */
    public final HashMap<String, String> requestProperties = new HashMap<>();

    public HttpDrmCallback(String licenseUrl, boolean forceDefaultLicenseUrl, DataSourceFactory dataSourceFactory) {
        this.licenseUrl = licenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void setRequestProperty(String name, String value) {
        // Setting a name a second time replaces its earlier value, because HashMap.put overwrites
        // it.
        requestProperties.put(name, value);
    }
}
