/*
 * Payload of the version check: the latest version string and the URL its apk is downloaded from.
 */
package com.lormeza.training.net.model.response;

public class VersionResponseModel {
    private String version;
    private String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
