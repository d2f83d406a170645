/*
 * Login reply payload with no fields; the envelope carries the result.
 */
package com.lormeza.training.net.model.response;

public class LoginResponseModel {
}
