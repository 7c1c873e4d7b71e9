/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ixretix.parentapp.firebase;

public class FcmTokenGenerated{

}
