/*
 * Payload holding a single image URL, read through getImageUrl.
 */
package com.lormeza.training.net.model.response;

public class WelcomeResponseModel {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
