/*
 * Stand-in for the social sign-in API names (no registry here serves them).
 */
package com.google.android.gms.plus;

public class Plus {
    public static final Object API = "Plus.API";
    public static final Object SCOPE_PLUS_LOGIN = "Plus.SCOPE_PLUS_LOGIN";
}
