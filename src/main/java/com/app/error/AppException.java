/*
 * Unchecked base exception for the app's own errors, with no state of its own.
 */
package com.app.error;

public class AppException extends RuntimeException {

}
